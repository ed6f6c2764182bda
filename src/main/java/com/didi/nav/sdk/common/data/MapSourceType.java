package com.didi.nav.sdk.common.data;

/**
 * 地图引擎的归类。
 */
public class MapSourceType {

    /**
     * 高德原生地图
     */
    public static final String AMAP_NATIVE = "amap-native";

    /**
     * 高德第三方地图
     */
    public static final String AMAP_THIRD = "amap-third";

    /**
     * 百度第三方地图
     */
    public static final String BAIDU_THIRD = "baidu-third";

    /**
     * 自有原生地图
     */
    public static final String DIDI_NATIVE = "didi-native";

    /**
     * soso 原生地图
     */
    public static final String SOSO_NATIVE = "soso-native";

    /**
     * soso 第三方地图
     */
    public static final String SOSO_THIRD = "soso-third";
}
