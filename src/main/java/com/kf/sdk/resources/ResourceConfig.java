/*
 * Holds compile-time constants for the resources package: a debug flag, build type and version
 * name, an ABI version, and the prefix, suffix and abi strings, with NAME_PREFIX and ARM_ALL
 * joined into ARM_ALL_NAME as "kfarmAll".
 */
package com.kf.sdk.resources;

public final class ResourceConfig {

    /**
     * 资源化相关配置
     */
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.kf.sdk.resources";


    public final static int ABI_VERSION = 1;
    /**
     * 前缀；
     */
    public final static String NAME_PREFIX = "kf";
    public final static String PREFIX = "kf";
    /**
     * 后缀；
     */
    public final static String SUFFIX = "hh";
    /**
     * abi;
     */
    public final static String ARM_ALL = "armAll";
    /**
     * 前缀与abi拼接的名称;
     */
    public final static String ARM_ALL_NAME = NAME_PREFIX+ARM_ALL;

    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0";

}
