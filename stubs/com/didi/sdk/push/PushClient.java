// Stand-in for the push SDK's long connection: no server; a run or test hands it the raw messages that come (deliver).
package com.didi.sdk.push;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push connection. A message that comes while it is connected goes to each receive listener of the SPI whose
 * key is the message's type; the connection's listeners hear it connect and drop (a code of the server, such as
 * {@link #CODE_KICKED_OFF} when another device signed in with the driver's account).
 */
public final class PushClient {

    public static final int CODE_KICKED_OFF = 1;

    private static final PushClient CLIENT = new PushClient();

    private final List<PushConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private List<PushReceiveListener<ByteArrayPushResponse>> receivers;
    private volatile PushOption option = new PushOption("");
    private volatile boolean connected;

    public static PushClient getClient() {
        return CLIENT;
    }

    public PushOption getOption() {
        return option;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(PushConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(PushConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Connects with the options (the driver's token). */
    public void connect(PushOption option) {
        this.option = option;
        connected = true;
        for (PushConnectionListener listener : connectionListeners) listener.onConnectionChanged(1, 0);
    }

    /** The connection dropped with the server's code. */
    public void disconnect(int code) {
        connected = false;
        for (PushConnectionListener listener : connectionListeners) listener.onConnectionChanged(-1, code);
    }

    /** A message of the type came: to the receive listeners of its type; nothing comes while disconnected. */
    @SuppressWarnings("unchecked")
    public void deliver(int msgType, byte[] data) {
        if (!connected) return;
        synchronized (this) {
            if (receivers == null) {
                receivers = new ArrayList<>();
                for (PushReceiveListener<?> receiver : ServiceLoader.load(PushReceiveListener.class)) {
                    receivers.add((PushReceiveListener<ByteArrayPushResponse>) receiver);
                }
            }
        }
        long key = PushKey.Creator.createPushMsgKey(msgType).generateKey();
        for (PushReceiveListener<ByteArrayPushResponse> receiver : receivers) {
            if (receiver instanceof PushKey && ((PushKey) receiver).generateKey() == key) {
                receiver.onReceive(new ByteArrayPushResponse(msgType, data));
            }
        }
    }
}
