// Stand-in for the map SDK's device helper: the HTTP user agent of the system.
package com.didi.map.alpha.adapt;

public class MapUtil {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
