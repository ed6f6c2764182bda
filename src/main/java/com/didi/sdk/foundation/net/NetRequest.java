package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One driver API request: its url (a base, the driver API's by default), the path of the API under it, the thread
 * of its callback, and how it sends its parameters (a form POST by default).
 */
public class NetRequest {

    final String url;
    final String path;
    final String tag;
    final ThreadType threadType;
    final NetRequestType method;
    final Map<String, Object> params;

    private NetRequest(Builder builder) {
        threadType = builder.threadType;
        tag = builder.tag;
        method = builder.method;
        params = builder.params;
        String base = builder.url == null ? RequestEnvService.getInstance().getBaseUrl() : builder.url;
        path = builder.path == null ? "" : builder.path;
        url = path.isEmpty() ? base : (base.endsWith("/") ? base : base + "/") + path.replaceFirst("^/", "");
    }

    public static class Builder {
        private String url;
        private String path;
        private String tag;
        private ThreadType threadType = ThreadType.MAIN;
        private NetRequestType method = NetRequestType.POST;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** What the request is known by (its OkHttp tag). */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder method(NetRequestType method) {
            this.method = method;
            return this;
        }

        /** A POST (the default), or a GET with the parameters in the url. */
        public Builder post(boolean post) {
            this.method = post ? NetRequestType.POST : NetRequestType.GET;
            return this;
        }

        /** A form parameter of the request. */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
