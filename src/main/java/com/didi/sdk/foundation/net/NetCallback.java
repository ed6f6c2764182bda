package com.didi.sdk.foundation.net;

/** A request callback that only wants the answer; errors are let go. */
public abstract class NetCallback<T> implements NetRequestCallback<T> {

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
