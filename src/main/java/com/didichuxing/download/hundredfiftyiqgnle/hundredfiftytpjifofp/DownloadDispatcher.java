/*
 * Owns a fixed array of DownloadThread workers that all take tasks from one shared priority queue.
 * It also keeps a set of active tasks used for duplicate checks, total progress and cancelling.
 * start must run before queued tasks are downloaded. enqueue links each task's callback back to
 * this dispatcher so the callback can remove finished or failed tasks.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import android.content.Context;

import com.didi.sdk.business.api.Logger;
import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

public class DownloadDispatcher {

    private static final String TAG = "UpgradeSDK_RequestQueue";

    private Set<DownloadTask> tasks = new HashSet<>();
    /**
     * The 4 is only the initial capacity; the queue grows without bound.
     */
    private PriorityBlockingQueue<DownloadTask> pendingTasks = new PriorityBlockingQueue<>(4);
    private DownloadConnection.Factory connectionFactory;
    private DownloadThread[] threads;
    private DownloadStore store;
    private Context context;

    DownloadDispatcher(int size, DownloadConnection.Factory factory, DownloadStore downloadStore, Context context) {
        threads = new DownloadThread[size];
        this.store = downloadStore;
        this.connectionFactory = factory;
        this.context = context;
    }

    void start() {
        // Any earlier workers are told to quit first, so calling start again replaces the whole
        // set rather than adding to it.
        stopThreads();
        for (int i = 0; i < threads.length; i++) {
            DownloadThread downloadThread = new DownloadThread(pendingTasks, connectionFactory, i, store, context);
            threads[i] = downloadThread;
            downloadThread.start();
        }
    }

    void enqueue(DownloadTask downloadTask) {
        pendingTasks.add(downloadTask);
        tasks.add(downloadTask);
        // getCallback must already return a callback here; updateProgress and removeTask use the
        // dispatcher it receives.
        downloadTask.getCallback().setDispatcher(this);
    }

    void stopThreads() {
        for (DownloadThread thread : threads) {
            if (thread != null) {
                thread.quit();
            }
        }
    }

    boolean isDuplicate(DownloadTask task) {
        for (DownloadTask task1 : new ArrayList<>(tasks)) {
            // The match is by suffix, so a new URL that ends with an active task's URL counts as a
            // duplicate, not only an equal one.
            if (task1 != null && task.getUrl().endsWith(task1.getUrl())) {
                return true;
            }
        }
        return false;
    }

    void remove(DownloadTask task) {
        synchronized (tasks) {
            boolean remove = tasks.remove(task);
            Logger.getInstance().info(TAG, "移除下载任务" + remove + " " + task);
        }
    }

    long getTotalProgress() {
        if (tasks.size() == 0) {
            return 0;
        }
        long totalProgress = 0;
        synchronized (tasks) {
            for (DownloadTask task : new ArrayList<>(tasks)) {
                if (task != null) {
                    // Only tasks still in the set count, so removed tasks add nothing to the
                    // total.
                    totalProgress += task.getInfo().progress;
                }
            }
        }
        return totalProgress;
    }

    void cancelAll() {
        Logger.getInstance().info(TAG, "取消" + tasks.size() + "个下载任务");
        for (DownloadTask task : new ArrayList<>(tasks)) {
            // cancel only sets a flag on each task; the set is cleared afterwards.
            task.cancel();
        }
        tasks.clear();
    }
}
