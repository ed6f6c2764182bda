package com.didi.sdk.business.api;

import java.nio.charset.StandardCharsets;

/** Speaks the texts (UTF-8) of voice messages through the app's speech (SpeechApi). */
public class TTService {

    private static final TTService INSTANCE = new TTService();

    public static TTService getInstance() {
        return INSTANCE;
    }

    /** Speaks the text; returns the task's id. */
    public int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority, TTServiceProvider.Listener listener,
                       String msgId, String extInfo) {
        return SpeechApi.getInstance().speak(new String(voiceData, StandardCharsets.UTF_8), priority);
    }

    public void cancelTtsTask(int taskId) {
        SpeechApi.getInstance().stopTts(taskId);
    }
}
