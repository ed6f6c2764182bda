// Stand-in for the map SDK's host settings: requests are signed; the route server is the app's one server.
package com.didi.map.constant;

import com.didi.sdk.business.api.RequestEnvService;

public class HostConstant {
    public static boolean ISENCRYPT = true;

    public static String getROUTE_SERVER() {
        return RequestEnvService.getInstance().buildUrl("route.map.example/navi/v1/route");
    }
}
