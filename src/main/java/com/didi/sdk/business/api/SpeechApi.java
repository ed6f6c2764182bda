package com.didi.sdk.business.api;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Speaks texts to the driver through the device's text-to-speech engine (one for the app), in the order they come. */
public class SpeechApi {

    private static final SpeechApi INSTANCE = new SpeechApi();

    private TextToSpeech engine;
    private Context engineContext;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();
    private int utterances;

    public static SpeechApi getInstance() {
        return INSTANCE;
    }

    /** Speaks the text; texts asked for before the engine is up wait for it. Returns the speech's id. */
    public synchronized int speak(String text, int priority) {
        Context context = ContextProviderService.getInstance().getAppContext();
        if (engine == null || engineContext != context) {
            engineContext = context;
            ready = false;
            engine = new TextToSpeech(context, this::onInit);
        }
        if (ready) {
            engine.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(utterances + 1));
        } else {
            pending.add(text);
        }
        return ++utterances;
    }

    /** Stops the speech if it is the last one asked for, with what waits before it. */
    public synchronized void stopTts(int id) {
        if (id != utterances || engine == null) return;
        pending.clear();
        engine.stop();
    }

    private synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (!ready) return;
        for (String text : pending) engine.speak(text, TextToSpeech.QUEUE_ADD, null, "pending");
        pending.clear();
    }
}
