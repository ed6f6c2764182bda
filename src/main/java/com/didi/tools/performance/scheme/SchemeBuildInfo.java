/*
 * Compile-time build constants for this package: a release build, debug off, version 1.0, version
 * code 1.
 */
package com.didi.tools.performance.scheme;

public final class SchemeBuildInfo {
    public static final String PACKAGE_NAME = "com.didi.tools.performance.scheme";
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
}
