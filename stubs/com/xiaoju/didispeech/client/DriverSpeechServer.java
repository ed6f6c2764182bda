// Stand-in for the speech SDK's client of the driver speech-recognition server: keeps each session's parameters and the PCM sent in it; it recognises nothing.
package com.xiaoju.didispeech.client;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class DriverSpeechServer {

    private static DriverSpeechServer instance;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private Map<String, ?> session;

    private DriverSpeechServer() {
    }

    public static synchronized DriverSpeechServer getInstance(Context context) {
        if (instance == null) instance = new DriverSpeechServer();
        return instance;
    }

    /** A new session with its parameters; the PCM of the last one is dropped. */
    public synchronized void startAsr(Map<String, ?> params) {
        session = params;
        received.reset();
    }

    /** PCM outside a session is refused. */
    public synchronized void sendPcmData(byte[] data, int length) {
        if (session == null) throw new IllegalStateException("no recognition session");
        received.write(data, 0, length);
    }

    public synchronized void cancelAsr() {
        session = null;
    }

    /** The PCM the server got in the last session. */
    public synchronized byte[] getReceivedPcm() {
        return received.toByteArray();
    }
}
