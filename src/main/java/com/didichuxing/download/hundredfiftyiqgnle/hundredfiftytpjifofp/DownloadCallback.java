/*
 * Collects events from the download threads of one task and relays them to its DownloadListener on
 * the main thread. The dispatcher must be set before progress can be computed, because
 * updateProgress sums progress across the dispatcher's tasks. Start is reported once and failure
 * once. Completion is reported only after as many segment completions as the thread count. After a
 * failure, progress is no longer reported.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载回调
 */
public class DownloadCallback {

    private DownloadDispatcher dispatcher;
    private Executor executor;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadTask task;
    private DownloadListener listener;
    private volatile boolean started, failed;
    private int threadCount;
    private long fileSize;
    private FileStore fileStore;
    private AtomicInteger completedCount = new AtomicInteger();

    DownloadCallback(DownloadTask downloadTask, int threadCount, long fileSize, FileStore fileStore) {
        this.listener = downloadTask.getListener();
        this.task = downloadTask;
        this.threadCount = threadCount;
        this.fileSize = fileSize;
        this.fileStore = fileStore;
        // Every listener call goes through this executor, so callbacks run on the main looper in
        // the order they were posted.
        this.executor = new Executor() { //运行在主线程
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
    }

    void setDispatcher(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * 更新总进度
     */
    synchronized void updateProgress() {
        if (!started || failed) {
            return;
        }
        final long totalProgress = dispatcher.getTotalProgress();
        int progress;
        // A size under 1 cannot be divided into, so the download counts as finished.
        if (fileSize < 1) {
            progress = 100;
        } else {
            // For example, 500 of 2000 bytes gives 25; the percentage is truncated, not rounded.
            progress = (int) (totalProgress * 100.0 / fileSize);
        }
        // Zero is not posted, so nothing is sent until at least 1% is reached.
        if (task != null && progress >= 1 && progress <= 100) {
            postProgress(progress);
        }
    }

    private void postProgress(final int progress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    void postStart() {
        if (started) {
            return;
        }
        started = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
    }

    synchronized void postFailed(DownloadTask task, final Throwable e, final int errorCode) {
        // The task is removed on every failure, but only the first failure reaches the listener.
        removeTask(task);
        if (failed) {
            return;
        }
        failed = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(e, errorCode);
            }
        });
    }

    void removeTask(DownloadTask task) {
        DownloadDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.remove(task);
        }
    }

    void postComplete(final DownloadTask task) {
        removeTask(task);
        // The count is read here, before posting, so each runnable compares its own value; with a
        // threadCount of 3, only the third completion calls onComplete.
        final int completed = completedCount.incrementAndGet();
        postProgress(100);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (completed == threadCount) {
                    try {
                        // An IOException from creating the file is reported through onFailed with
                        // STATE_FAILED instead of onComplete.
                        listener.onComplete(fileStore.createTempFile(task.getFileName()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailed(e, DownloadListener.STATE_FAILED);
                    }
                }
            }
        });
    }
}
