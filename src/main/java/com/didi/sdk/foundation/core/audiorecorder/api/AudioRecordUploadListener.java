/*
 * Tells of each recording's upload result: a record on success, or a record with an error number
 * and throwable on failure. SimpleRecord is an immutable value with public final fields describing
 * one recorded file.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

public interface AudioRecordUploadListener {

    void onSuccess(SimpleRecord record);

    /**
     * errNo and throwable describe why this record's upload failed.
     */
    void onFail(SimpleRecord record, int errNo, Throwable throwable);

    /** An uploaded recording. */
    class SimpleRecord {
        /**
         * All fields are final and set only in the constructor.
         */
        public final String filePath;
        public final long startTime;
        public final long duration;
        public final long uploadTime;
        public final String scene;
        public final String origin;
        public final String orderId;

        /**
         * The arguments are stored in the order they are given.
         */
        public SimpleRecord(String filePath, long startTime, long duration, long uploadTime, String scene,
                            String origin, String orderId) {
            this.filePath = filePath;
            this.startTime = startTime;
            this.duration = duration;
            this.uploadTime = uploadTime;
            this.scene = scene;
            this.origin = origin;
            this.orderId = orderId;
        }
    }
}
