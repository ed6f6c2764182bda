package com.didi.sdk.business.api;

import android.speech.tts.TextToSpeech;

/** Speaks texts to the driver with the device's text-to-speech engine. */
public class SpeechApi {

    private static final SpeechApi INSTANCE = new SpeechApi();

    private TextToSpeech tts;
    private boolean ready;
    private String pending;

    public static SpeechApi instance() {
        return INSTANCE;
    }

    /**
     * Speaks {@code text} after what is being spoken; a text asked for before the engine is ready is spoken once it
     * is (only the last one). {@code priority} is the platform's rank of the text; the device speaks all in turn.
     */
    public synchronized void speak(String text, int priority) {
        if (tts == null) {
            tts = new TextToSpeech(ContextProviderService.getInstance().getAppContext(), status -> onReady(status));
        }
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        } else {
            pending = text;
        }
    }

    private synchronized void onReady(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null) tts.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
        pending = null;
    }
}
