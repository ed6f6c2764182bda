/*
 * Compile-time constants for a release, non-debug build; VersionInfoLogger reads sdkVersion and
 * appType from here.
 */
package com.didi.map.sdk.assistant;

public final class AssistantBuildConfig {
    public static final String FLAVOR = "";
    public static final String buildType = "release";
    public static final String packageName = "com.didi.map.sdk.assistant";
    public static final boolean DEBUG = false;

    public static final String poiUrl = "https://poi.map.example";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";

    public static final String sdkVersion = "0.0.511.1";
    public static final String appType = "driver";


    /**
     * Holds the same address string as poiUrl.
     */
    public static final String poiUrlFallback = "https://poi.map.example";


}
