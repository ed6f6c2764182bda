/*
 * Holds the toggle settings that AbManager.init reads. The builder collects them, and build copies
 * them into final fields that are visible in the package.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** How the toggles are asked for: toggle server, namespace and the parameters of every request. */
public class AbConfig {
    final Context context;
    final String baseUrl;
    final String namespace;
    /**
     * Kept as a function returning a map, and AbManager hands it unchanged to the request handler.
     */
    final Function0<? extends Map<String, Object>> params;

    private AbConfig(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        params = builder.params;
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private String namespace;
        private Function0<? extends Map<String, Object>> params;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder params(Function0<? extends Map<String, Object>> params) {
            this.params = params;
            return this;
        }

        /**
         * No field is checked, so unset ones stay null and reach AbManager.init as null.
         */
        public AbConfig build() {
            return new AbConfig(this);
        }
    }
}
