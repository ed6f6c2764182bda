package com.didi.sdk.foundation.net;

/** One driver API request: its url (a base) and the path of the API under it. */
public class NetRequest {

    final String url;
    final String path;

    private NetRequest(Builder builder) {
        String base = builder.url == null ? "" : builder.url;
        path = builder.path == null ? "" : builder.path;
        url = path.isEmpty() ? base : (base.endsWith("/") ? base : base + "/") + path;
    }

    public static class Builder {
        private String url;
        private String path;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
