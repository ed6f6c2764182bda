package com.didi.sdk.business.api;

/** What the app tells its pay SDKs. */
public class PayConfig {

    public interface Provider {
        /** The signed-in driver's token. */
        String getToken();

        String getChannelId();

        /** The pay server. */
        String getHost();

        int getPlatform();
    }
}
