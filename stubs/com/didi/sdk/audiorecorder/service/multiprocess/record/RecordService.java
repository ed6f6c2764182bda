// Stand-in for the audio-recorder SDK's record service: keeps the app's speech audio (16-bit PCM) that the recorder mixes into the frames it records next.
package com.didi.sdk.audiorecorder.service.multiprocess.record;

import java.io.ByteArrayOutputStream;

public class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean prepared;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare() {
        prepared = true;
    }

    public synchronized void write(byte[] data, int offset, int length) {
        if (prepared) pending.write(data, offset, length);
    }

    /** Drops the speech not yet mixed in. */
    public synchronized void cancel() {
        pending.reset();
    }

    public synchronized void release() {
        prepared = false;
        pending.reset();
    }

    /** Adds the waiting speech to the frame, sample by sample (little-endian 16 bit, clipped). */
    public synchronized void mixInto(byte[] frame, int length) {
        byte[] speech = pending.toByteArray();
        int n = Math.min(length, speech.length) & ~1;
        for (int i = 0; i < n; i += 2) {
            int sum = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8)) + (short) ((speech[i] & 0xff) | (speech[i + 1] << 8));
            sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            frame[i] = (byte) sum;
            frame[i + 1] = (byte) (sum >> 8);
        }
        pending.reset();
        pending.write(speech, n, speech.length - n);
    }
}
