// Stand-in for the push SDK's listener of its connection: 1 connected, -1 lost (with the server's code).
package com.didi.sdk.push;

public interface PushConnectionListener {

    void onConnectionChanged(int state, int code);
}
