/*
 * Holds the server base addresses, and only the common host is exposed, through getCommonHost.
 */
package com.sdk.address.util;

/**
 * SDK URL
 */
public class ServerUrl {

    private static final String poiHost = "https://poi.map.ridehail.example";
    private static final String commonHost = "https://common.ridehail.example";

    public static String getCommonHost() {
        return commonHost;
    }

}
