package com.didi.mait.sdk.http;

import java.io.File;

/** Progress of a module download. */
public interface DownloadCallback {

    void onDownloadStarted();

    /** Percent done, 0-100. */
    void onProgress(float progress);

    void onDownloadCompleted(File file);

    void onFailure(Exception e);
}
