package com.didi.sdk.business.api;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Speaks texts to the driver through the device's text-to-speech engine (one for the app), in the order they come;
 * the speech's audio goes to its listeners as the engine makes it (the trip recorder mixes it in).
 */
public class SpeechApi implements TtsService {

    private static final SpeechApi INSTANCE = new SpeechApi();

    private TextToSpeech engine;
    private Context engineContext;
    private boolean ready;
    private final Map<Integer, String> pending = new LinkedHashMap<>();
    private int utterances;
    private final List<TtsListener> ttsListeners = new CopyOnWriteArrayList<>();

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
            engine.setOnUtteranceProgressListener(progress);
        }
        if (ready) {
            engine.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(utterances + 1));
        } else {
            pending.put(utterances + 1, text);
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
        pending.forEach((id, text) -> engine.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(id)));
        pending.clear();
    }

    @Override
    public void addTtsListener(TtsListener listener) {
        ttsListeners.add(listener);
    }

    @Override
    public void removeTtsListener(TtsListener listener) {
        ttsListeners.remove(listener);
    }

    private final UtteranceProgressListener progress = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            onStop(utteranceId, false);
        }

        @Override
        public void onError(String utteranceId) {
            onStop(utteranceId, true);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            for (TtsListener listener : ttsListeners) listener.onTtsStop(speechId(utteranceId));
        }

        @Override
        public void onAudioAvailable(String utteranceId, byte[] audio) {
            for (TtsListener listener : ttsListeners) listener.onTtsStart(speechId(utteranceId), audio, audio.length);
        }

        private int speechId(String utteranceId) {
            try {
                return Integer.parseInt(utteranceId);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    };
}
