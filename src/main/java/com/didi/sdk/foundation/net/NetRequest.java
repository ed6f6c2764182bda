package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

/** One driver API request: its url (a base), the path of the API under it and the thread of its callback. */
public class NetRequest {

    final String url;
    final String path;
    final ThreadType threadType;

    private NetRequest(Builder builder) {
        threadType = builder.threadType;
        String base = builder.url == null ? "" : builder.url;
        path = builder.path == null ? "" : builder.path;
        url = path.isEmpty() ? base : (base.endsWith("/") ? base : base + "/") + path;
    }

    public static class Builder {
        private String url;
        private String path;
        private ThreadType threadType = ThreadType.MAIN;

        public Builder url(String url) {
            this.url = url;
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

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
