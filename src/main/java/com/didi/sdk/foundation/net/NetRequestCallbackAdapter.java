package com.didi.sdk.foundation.net;

/** A {@link NetRequestCallback} whose subclass overrides only the answers it wants. */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {

    @Override
    public void onReceiveResponse(String id, T result) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
