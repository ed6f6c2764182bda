/*
 * A worker thread that takes parts from the shared priority queue and writes each part's byte
 * range into the task's target file at that range's offset. A part's saved progress is found in
 * the store by url, thread id and range, so a part met again resumes at start + progress. Progress
 * is stored after each buffer, and the callback hears of the start, progress, completion,
 * cancellation or failure. quit ends the loop once the current part finishes, or wakes the thread
 * while it waits on the queue.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadInfo;
import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.concurrent.PriorityBlockingQueue;

/** A download worker: takes a part (a byte range of a file) and writes it into the task's file at its place. */
class DownloadThread extends Thread {

    private final PriorityBlockingQueue<DownloadTask> queue;
    private final DownloadConnection.Factory factory;
    private final DownloadStore store;
    private final Context context;
    private volatile boolean quit;

    DownloadThread(PriorityBlockingQueue<DownloadTask> queue, DownloadConnection.Factory factory, int index,
                   DownloadStore store, Context context) {
        super("download-" + index);
        this.queue = queue;
        this.factory = factory;
        this.store = store;
        this.context = context;
    }

    void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                download(queue.take());
            } catch (InterruptedException e) {
                // quit, or go on waiting
            }
        }
    }

    private void download(DownloadTask task) {
        DownloadCallback callback = task.getCallback();
        DownloadInfo info = task.getInfo();
        // Progress is taken only from a saved entry with the same part and range; a part with a
        // different range starts again from 0.
        for (DownloadInfo saved : store.query(info.url)) {
            if (saved.threadId == info.threadId && saved.start == info.start && saved.end == info.end) {
                info.progress = saved.progress;
            }
        }
        store.insert(info);
        callback.postStart();
        DownloadConnection connection = factory.create(info.url, info.start + info.progress, info.end);
        try {
            connection.connect(isOnline());
            // Any non-2xx answer fails. A request that starts past byte 0 must also get 206, since
            // a 200 sends the file from its start and the bytes would land in the wrong place. For
            // example, with start 0 and progress 500 the request asks for bytes=500-, and a 200
            // answer fails.
            if (connection.getResponseCode() / 100 != 2 || info.start + info.progress > 0 && connection.getResponseCode() != 206) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(task.getTargetFile(), "rw")) {
                // For example, with start 1000 and progress 200, writing begins at byte 1200.
                out.seek(info.start + info.progress);
                byte[] buffer = new byte[task.getBufferSize()];
                // Cancellation is checked before each read, so the buffer already read still gets
                // written.
                for (int n; !task.isCancelled() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    info.progress += n;
                    store.update(info);
                    callback.updateProgress();
                }
            }
            if (task.isCancelled()) {
                callback.postFailed(task, new InterruptedIOException("cancelled"), DownloadListener.STATE_CANCELED);
            } else {
                callback.postComplete(task);
            }
        } catch (IOException e) {
            callback.postFailed(task, e, DownloadListener.STATE_FAILED);
        } finally {
            connection.disconnect();
        }
    }

    private boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
