/*
 * Listener for progress byte counts, errors tagged with a sequence number, and results.
 */
package com.didi.map.sdk.assistant;

public interface AssistantEventListener {
    void onProgress(long bytesRead, long contentLength);
    void onError(Exception e, int seq);
    void onResult(String response, String action);
}
