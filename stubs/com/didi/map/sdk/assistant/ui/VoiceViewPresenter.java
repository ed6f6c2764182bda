// Stand-in for the voice-assistant SDK's voice view presenter: keeps its listeners; no speech runs here.
package com.didi.map.sdk.assistant.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceViewPresenter {

    /** The steps of a voice message. */
    public interface Listener {
        void onMessageStart(VoiceMessage message);

        void onMessageUpdate(VoiceMessage message);

        void onVoiceMessage(VoiceMessage message, int type);

        void onMessageEnd(VoiceMessage message);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean released;

    public boolean isReleased() {
        return released;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
