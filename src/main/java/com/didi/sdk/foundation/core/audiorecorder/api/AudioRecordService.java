/*
 * Keeps one shared recorder front that finds the registered provider once, when the class loads.
 * While no provider is found, init does nothing and isRecording reports false.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** The trip recorder that is registered; none records while none is. */
public class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    /**
     * Looked up once while INSTANCE is created; a provider registered later is never seen.
     */
    private final AudioRecordServiceProvider provider = ServiceLoader.load(AudioRecordServiceProvider.class).get();

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    public void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig) {
        if (provider != null) provider.init(recordConfig, serviceConfig);
    }

    public boolean isRecording() {
        return provider != null && provider.isRecording();
    }
}
