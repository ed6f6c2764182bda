/*
 * Declares the contract for a push message client. It covers the connection lifecycle (init,
 * connect, disconnect, pause, resume, reconnect, reset), heartbeat start and stop, and state
 * checks such as isConnected, isInitialized and isStarted. It also declares four send overloads
 * and the registration of receivers and listeners. Every add or register method has a matching
 * remove or unregister method that takes the same parameter type. Configuration is set and read
 * back through the setConfig and getConfig pair.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceProviderInterface
public interface MessageClient {

    void connect();

    void disconnect();

    boolean isConnected();

    void pause();

    void resume();

    void startHeartbeat();

    void stopHeartbeat();

    void reconnect();

    boolean isInitialized();

    String getToken(final Context context, String productId);

    /**
     * Four send overloads take the payload as a prebuilt BinaryMsg, as a Wire Message with an int
     * or MsgType type, or as raw bytes; each returns a BigInteger, and only this first one takes a
     * version instead of a message type.
     */
    BigInteger send(int ver, BinaryMsg binaryMsg);

    BigInteger send(int msgType, Message message);

    BigInteger send(int msgType, byte[] body);

    BigInteger send(MsgType msgType, Message message);

    void registerReceiver(BroadcastReceiver receiver);

    void sendBroadcast(Intent intent);

    void addServingListener(OnStartPushListener listener);

    void addMsg(MsgListener dmcMsg);

    void setConfig(PushConfig pushConfig);

    void addHandler(DmcDiPushListener<?> dmcMsg);

    void addDpushListener(DPushListener dpushListener);

    void addTpushListener(TPushListener tpushListener);

    void setUserId(String uid);

    void setEnabled(boolean enable);

    void init();

    PushConfig getConfig();

    void unregisterReceiver(BroadcastReceiver broadcastReceiver);

    void removeServingListener(OnStartPushListener listener);

    void removeMsg(MsgListener dmcMsg);

    void removeDpushListener(DPushListener dpushListener);

    void removeHandler(DmcDiPushListener<?> dmcMsg);

    void removeTpushListener(TPushListener tpushListener);

    void setForeground(boolean isForeground);

    void reset();

    void flush();

    boolean isStarted();

    /**
     * Each code constant is named after its own value, so changing a number means renaming it too;
     * as interface fields they are implicitly public static final.
     */
    interface Codes {
        final int CODE_0 = 0;
        final int CODE_1 = 1;
        final int CODE_2 = 2;
        final int CODE_3 = 3;
        final int CODE_4 = 4;
        final int CODE_13 = 13;
        final int CODE_22 = 22;
        final int CODE_35 = 35;
        final int CODE_54 = 54;
        final int CODE_111 = 111;
        final int CODE_114 = 114;
        final int CODE_202 = 202;
        final int CODE_303 = 303;
        final int CODE_301 = 301;
        final int CODE_2000 = 2000;
        final int CODE_2001 = 2001;
        final int CODE_2002 = 2002;
        final int CODE_2050 = 2050;
        final int CODE_2051 = 2051;
        final int CODE_2060 = 2060;
        final int CODE_2070 = 2070;
        final int CODE_2071 = 2071;
        final int CODE_2072 = 2072;
        final int CODE_2073 = 2073;
        final int CODE_2074 = 2074;
        final int CODE_2075 = 2075;
        final int CODE_2076 = 2076;
        final int CODE_2089 = 2089;
    }
}
