/*
 * Delivers a result code, message and channel id in one callback.
 */
package com.didi.payment.sign.sdk.open.hundredfiftyiqgnle;

public interface SignCallback {

    void onCallback(int resultCode, String resultMsg, String channelId);
}
