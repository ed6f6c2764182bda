/*
 * Adds plain success and failure callbacks on top of SignCallback.
 */
package com.didi.payment.sign.sdk.open.hundredfiftyiqgnle;

public interface ResultListener extends SignCallback {

    void onSuccess();

    void onFailure();
}
