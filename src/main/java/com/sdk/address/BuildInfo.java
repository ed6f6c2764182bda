/*
 * Fixed build constants for the library: flavor, debug and test-environment flags, version code
 * and name, application id, build type, and the recSug database name.
 */
package com.sdk.address;

/**
 * buildInfo
 */
public final class BuildInfo {

    public static final String flavor = "";
    public static final boolean debug = false;

    public static final int versionCode = 1;
    public static final String versionName = "5.0.0";
    public static final String applicationId = "com.sdk.address";
    public static final String buildType = "release";
    public static final boolean useTestEnv = false;

    public static final String recSugDbName = "map_rec_sug_db";
}
