// Stand-in for the push SDK's receive listener (a provider of the SPI that is also a PushKey).
package com.didi.sdk.push;

public interface PushReceiveListener<T> {

    void onReceive(T response);
}
