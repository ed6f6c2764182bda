/*
 * Holds compile-time build constants for the base library module: version, build type, debug flag
 * and application id.
 */
package com.didi.unifylogin.base;

public final class LibraryConfig {
    public static final String versionName = "1.0";
    public static final String buildType = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String applicationId = "com.didi.unifylogin.base";
}
