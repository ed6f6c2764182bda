/*
 * Receives a pay-service call's result through onSuccess, or its Error through onFail.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
