// Stand-in for the toggle request of the Apollo (A/B toggle) SDK: what it sends to the toggle server.
package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public final String url;
    public final Map<String, Object> params = new HashMap<>();

    public RequestParams(String url) {
        this.url = url;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
