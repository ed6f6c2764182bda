// Stand-in for the audio-recorder SDK's record of one recording file.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {

    private final String filePath;
    private final long startTime;
    private final long duration;
    private final long uploadTime;
    private final String scene;
    private final String origin;
    private final String orderId;

    public RecordResult(String filePath, long startTime, long duration, long uploadTime, String scene, String origin,
                        String orderId) {
        this.filePath = filePath;
        this.startTime = startTime;
        this.duration = duration;
        this.uploadTime = uploadTime;
        this.scene = scene;
        this.origin = origin;
        this.orderId = orderId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getScene() {
        return scene;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "RecordResult{" + filePath + ", order " + orderId + ", " + duration + " ms}";
    }
}
