package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import android.content.Context;

import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadInfo;
import com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle.DownloadStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads files in parts, one byte range a thread, joined in one temp file of the folder; each part's progress is
 * kept while the app runs, so a download of the same url again goes on where its parts stopped.
 */
public class DownloadManager {

    private final int threadCount;
    private final FileStore fileStore;
    private final DownloadDispatcher dispatcher;

    public DownloadManager(Context context, File dir, int threadCount) {
        this.threadCount = threadCount;
        this.fileStore = new DirFileStore(dir);
        dispatcher = new DownloadDispatcher(threadCount, HttpConnection::new, new MemoryStore(), context);
        dispatcher.start();
    }

    /**
     * Downloads the task's url (its total bytes set, or the whole in one part when unknown); the listener hears of
     * it on the main thread and gets the joined file. False when that url is already being downloaded.
     */
    public boolean download(DownloadTask task) throws IOException {
        if (dispatcher.isDuplicate(task)) {
            return false;
        }
        long size = task.getTotalBytes();
        int parts = (int) Math.max(1, Math.min(threadCount, size));
        File target = fileStore.createTempFile(task.getFileName());
        task.setCallback(new DownloadCallback(task, parts, size, fileStore));
        for (int i = 0; i < parts; i++) {
            DownloadTask part = task.copy();
            part.setTargetFile(target);
            part.setInfo(DownloadInfo.create(task.getUrl(), i * (size / parts), i == parts - 1 ? size - 1 : (i + 1) * (size / parts) - 1, i, size));
            dispatcher.enqueue(part);
        }
        return true;
    }

    /** An HTTP request of a byte range (to the end when end < 0). */
    static class HttpConnection implements DownloadConnection {
        private final String url;
        private final long start;
        private final long end;
        private HttpURLConnection connection;

        HttpConnection(String url, long start, long end) {
            this.url = url;
            this.start = start;
            this.end = end;
        }

        @Override
        public void connect(boolean isOnline) throws IOException {
            if (!isOnline) throw new IOException("no network");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Range", "bytes=" + start + "-" + (end < 0 ? "" : end));
            connection.connect();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return connection.getInputStream();
        }

        @Override
        public void disconnect() {
            if (connection != null) connection.disconnect();
        }

        @Override
        public int read() throws IOException {
            return getInputStream().read();
        }

        @Override
        public int getResponseCode() {
            try {
                return connection.getResponseCode();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public boolean isConnected() {
            return connection != null;
        }
    }

    /** The parts of each url, in memory. */
    static class MemoryStore implements DownloadStore {
        private final Map<String, Map<Integer, DownloadInfo>> infos = new ConcurrentHashMap<>();

        @Override
        public void insert(DownloadInfo info) {
            infos.computeIfAbsent(info.url, url -> new ConcurrentHashMap<>()).put(info.threadId, info);
        }

        @Override
        public void update(DownloadInfo info) {
            insert(info);
        }

        @Override
        public List<DownloadInfo> query(String url) {
            Map<Integer, DownloadInfo> parts = infos.get(url);
            return parts == null ? new ArrayList<>() : new ArrayList<>(parts.values());
        }
    }

    /** The files of one folder. */
    static class DirFileStore implements FileStore {
        private final File dir;

        DirFileStore(File dir) {
            this.dir = dir;
        }

        @Override
        public File getTargetFile(String name) {
            return new File(dir, name);
        }

        @Override
        public File createTempFile(String name) throws IOException {
            return createTargetFile(name + TEMP_SUFFIX);
        }

        @Override
        public File createTargetFile(String filePath) throws IOException {
            File file = getFile(filePath);
            dir.mkdirs();
            file.createNewFile();
            return file;
        }

        @Override
        public boolean isAvailable() {
            return dir.isDirectory() || dir.mkdirs();
        }

        @Override
        public boolean hasSpace(long totalSize) {
            return dir.getUsableSpace() > totalSize;
        }

        @Override
        public File getFile(String path) {
            return new File(dir, path);
        }

        @Override
        public File getApkFile(String path) {
            return getFile(path + APK_SUFFIX);
        }
    }
}
