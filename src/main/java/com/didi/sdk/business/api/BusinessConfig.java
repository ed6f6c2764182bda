/*
 * Holds the business SDK's setup in final fields filled from a Builder, plus the ProviderConfig
 * through which the SDK asks the app for live answers. build() copies whatever was set without
 * checks, so a field left unset is null or false. BusinessSdk.init reads
 * provider.getCityProvider() at once, so the provider must be set before the config reaches it.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/** How the business SDK works for this app. */
public class BusinessConfig {

    public final Application context;
    public final SourceType sourceType;
    public final String productLine;
    public final boolean debug;
    public final String key;
    /**
     * BusinessSdk calls into this on each city update, so its answers are read afresh each time
     * rather than stored.
     */
    public final ProviderConfig provider;

    private BusinessConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        productLine = builder.productLine;
        debug = builder.debug;
        key = builder.key;
        provider = builder.provider;
    }

    /** The app's answers the SDK asks for. */
    public interface ProviderConfig {
        CityProvider getCityProvider();

        /**
         * Read when each city request is built and sent as online_status 1 or 0.
         */
        boolean isOnline();

        /**
         * Read when each city request is built and sent as serving_status 1 or 0.
         */
        boolean isOrderServing();

        /** Where and how often the SDK updates the driver's city. */
        interface CityProvider {
            String getPath();

            /** The base url the request goes to. */
            String getEnv();

            /**
             * Delay before the next update, both after a success and after the retries run out.
             */
            long getIntervalMillis();

            /** Tries after a failed one before waiting for the next interval. */
            int getRetryCount();

            /**
             * When true, each city id the server returns is saved to preferences and reloaded by
             * init.
             */
            boolean isCacheEnabled();
        }
    }

    public static class Builder {
        private Application context;
        private SourceType sourceType;
        private String productLine;
        private boolean debug;
        private String key;
        private ProviderConfig provider;

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setProductLine(String productLine) {
            this.productLine = productLine;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setProvider(ProviderConfig provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public BusinessConfig build() {
            return new BusinessConfig(this);
        }
    }
}
