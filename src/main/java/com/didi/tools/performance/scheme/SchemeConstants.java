/*
 * Upload endpoint path, plus the log tag shared by scheme handling and uploading.
 */
package com.didi.tools.performance.scheme;

public class SchemeConstants {
    public static final String UPLOAD_URL = "perf-upload.example/ct/launch_time/update_result";
    public static final String START_TIME_KEY = "start_time";
}
