/*
 * Receives download events: start, whole-file percentage progress, completion with the resulting
 * file, and failure with a cause and one of the STATE constants.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import java.io.File;

public interface DownloadListener {

    int STATE_PENDING = 1;
    int STATE_CONNECTING = 2;
    int STATE_DOWNLOADING = 3;
    int STATE_FAILED = 4;
    int STATE_PAUSED = 5;
    int STATE_CANCELED = 6;
    int STATE_FINISHED = 7;
    int STATE_WAITING = 8;
    int STATE_DONE = 9;
    int STATE_RETRYING = 10;

    void onStart();

    void onProgress(int currentProgress);

    void onComplete(File file);

    void onFailed(Throwable e, int state);
}
