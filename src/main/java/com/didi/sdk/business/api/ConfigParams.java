/*
 * Carries the context, host and path that ConfigService.init uses to fetch and store the remote
 * config; the fields are final and package-visible, set once from a Builder whose build() copies
 * its values unchecked, so unset ones are null.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Where the remote config comes from. */
public class ConfigParams {
    /**
     * ConfigService opens its preferences file from this context.
     */
    final Context context;
    /**
     * host becomes the request's url and path its path.
     */
    final String host;
    final String path;

    private ConfigParams(Builder builder) {
        context = builder.context;
        host = builder.host;
        path = builder.path;
    }

    public static class Builder {
        private Context context;
        private String host;
        private String path;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}
