/*
 * Static wrappers over NetUtil's POST and GET that hand back only the raw response bytes.
 */
package com.didi.map.hundredfiftygwgarkbjv;

import com.didi.hawaii.net.NetUtil;

public class RouteHttp {
    public static byte[] post(String url, byte[] body) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, body);
        // A null response becomes a null return, so callers must null-check; exceptions thrown by
        // NetUtil propagate unchanged.
        return response == null ? null : response.bytResponse;
    }

    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        return response == null ? null : response.bytResponse;
    }
}
