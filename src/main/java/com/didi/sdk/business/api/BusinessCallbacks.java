package com.didi.sdk.business.api;

/** What the business SDK tells the app. */
public final class BusinessCallbacks {

    private BusinessCallbacks() {
    }

    public interface StateListener {
        /** The server's answer code to a request that carried the driver's state; 0 accepts it. */
        void handleCallback(int result);
    }
}
