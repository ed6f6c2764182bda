package com.didi.sdk.foundation.net;

/**
 * Answer of a {@link NetClient} request; T (the type argument of the implementing class) is the type that the
 * JSON answer is read into.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
