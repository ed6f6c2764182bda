// Stand-in for the audio-recorder SDK's PCM sharing: other users of the microphone get its 16 kHz PCM frames.
package com.didi.sdk.audiorecorder.helper.recorder;

public interface Supporter {

    interface Pcm16kConsumer {
        void onPcm16kFeed(byte[] bytes, int length);

        void setPcm16kProvider(Pcm16kProvider provider);
    }

    interface Pcm16kProvider {
    }
}
