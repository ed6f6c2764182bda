package com.didi.mait.sdk.http;

/** Answer of a request of the SDK. */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onFailure(Exception e);
}
