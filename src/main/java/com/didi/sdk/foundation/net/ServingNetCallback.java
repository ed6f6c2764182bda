package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils;
import com.didi.sdk.tools.utils.Schedulers;

/**
 * Callback of a request made while serving an order. Its class also polls the served order's state: each round
 * asks the serving controller (broadcast "action.query.orderstate") to query it.
 */
public abstract class ServingNetCallback<T> extends NetCallback<T> {

    public static final String ACTION_QUERY_ORDER_STATE = "action.query.orderstate";

    private static final Runnable POLL = new Runnable() {
        @Override
        public void run() {
            LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_QUERY_ORDER_STATE);
            Schedulers.executeOnceOnMainThreadDelay(this, Schedulers.pollingWithMinTimeMillis(0));
        }
    };

    /** Starts polling the served order's state now. */
    public static void requestOrderStatus() {
        Schedulers.executeOnceOnMainThread(POLL);
    }

    public static void stopPolling() {
        Schedulers.removeTaskFromMainThread(POLL);
    }
}
