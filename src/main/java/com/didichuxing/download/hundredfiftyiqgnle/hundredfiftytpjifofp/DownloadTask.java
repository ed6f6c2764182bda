/*
 * Holds one download request: the URL, file name, buffer size and listener from the Builder, plus
 * state set later, such as the range info, callback, target file and byte counts. copy makes a
 * fresh task with the same request and callback but no range info or progress. The dispatcher's
 * queue orders tasks through compareTo.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadInfo;

import java.io.File;

public class DownloadTask implements Comparable {

    private File targetFile;
    private long downloadedBytes;
    private long totalBytes;
    private DownloadInfo info;
    private int bufferSize;
    /**
     * The field is volatile so a cancel made on another thread is seen by the thread reading
     * isCancelled.
     */
    private volatile boolean cancelled = false;
    private String url;
    private String fileName;
    private DownloadCallback callback;
    private DownloadListener listener;

    public DownloadTask(Builder builder) {
        this.url = builder.url;
        this.listener = builder.listener;
        this.bufferSize = builder.bufferSize;
        this.fileName = builder.fileName;
    }

    /**
     * Copies only url, listener, callback, bufferSize and fileName; info, targetFile, the byte
     * counts and the cancelled flag start at their defaults.
     */
    public DownloadTask(DownloadTask task) {
        this.url = task.url;
        this.listener = task.listener;
        this.callback = task.callback;
        this.bufferSize = task.bufferSize;
        this.fileName = task.fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public File getTargetFile() {
        return targetFile;
    }

    public void setTargetFile(File targetFile) {
        this.targetFile = targetFile;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    public void setInfo(DownloadInfo info) {
        this.info = info;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    /**
     * Must be called before the task is enqueued, because enqueue calls
     * getCallback().setDispatcher.
     */
    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public DownloadTask copy() {
        return new DownloadTask(this);
    }

    @Override
    public int compareTo(Object o) {
        return compare((DownloadTask) o);
    }

    /**
     * Returns 1 for every argument, never 0 or a negative value, so compareTo does not depend on
     * either task's fields.
     */
    public int compare(DownloadTask task) {
        return 1;
    }

    /**
     * Collects the request fields; the callback is not part of the builder and is set on the task
     * afterwards.
     */
    public static class Builder {

        private String url;
        private int bufferSize;
        private String fileName;
        private DownloadListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTask build() {
            // An unset or zero buffer size falls back to 100.
            if (bufferSize == 0) {
                bufferSize = 100;
            }
            return new DownloadTask(this);
        }
    }
}
