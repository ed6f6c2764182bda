// Stand-in for the audio-recorder SDK's upload interface, which the app implements.
package com.didi.sdk.audiorecorder.net;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

public interface AudioUploader {

    void upload(String url, Map<String, Object> params, Callback callback);

    interface Callback {
        void onResponse(UploadResponse response);

        void onFailure();
    }
}
