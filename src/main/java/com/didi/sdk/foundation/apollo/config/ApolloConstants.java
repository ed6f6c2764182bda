/*
 * Holds compile-time constants for the apollo config package: module name and scope strings, a
 * disabled switch, version numbers, the build type and this package's API package name, all read
 * statically.
 */
package com.didi.sdk.foundation.apollo.config;

public final class ApolloConstants {

    /*
     * 模块相关常量
     */
    public static final String KF_ARM_ALL = "kfArmAll";
    /**
     * Being a static final primitive, this false value is inlined wherever it is read, so any
     * branch on it is fixed at compile time.
     */
    public static final boolean ENABLED = false;
    public static final String SDK_VERSION = "1.0";
    public static final int SCHEMA_VERSION = 1;
    public static final String KF_NAME = "kf";
    public static final String KF_SCOPE = "kf";
    public static final String HH_SCOPE = "hh";
    public static final String BUILD_TYPE = "release";

    public static final String API_PACKAGE = "com.didi.sdk.foundation.apollo.api";
    public static final String ARM_ALL = "armAll";

}
