/*
 * Streams a module zip to savePath on a new thread, hashing the bytes as they pass. The listener
 * is told in order: started once the HTTP status is OK, progress as bytes arrive, then completed
 * only if the MD5 matches, or failure at any step. setListener must come before start, since
 * download calls the listener on every path.
 */
package com.didi.mait.sdk.install.download;

import com.didi.mait.sdk.http.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a module's zip to its path on a thread of its own and checks its MD5. */
public class FileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final long id;
    private final String md5;
    private final String url;
    private final String savePath;
    private DownloadCallback listener;
    /**
     * Volatile so cancel, on another thread, sees the call that the download thread set.
     */
    private volatile Call call;

    public FileDownloader(long id, String md5, String url, String savePath) {
        this.id = id;
        this.md5 = md5;
        this.url = url;
        this.savePath = savePath;
    }

    public FileDownloader setListener(DownloadCallback listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Thread(this::download, "mait-download-" + id).start();
    }

    public void cancel() {
        // A cancel before download assigns call finds null and stops nothing; a cancel
        // mid-transfer makes the read throw, which ends in onFailure.
        Call running = call;
        if (running != null) running.cancel();
    }

    private void download() {
        File file = new File(savePath);
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        try (Response response = call.execute(); ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " " + url);
            listener.onDownloadStarted();
            file.getParentFile().mkdirs();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            long total = body.contentLength();
            long done = 0;
            // DigestInputStream feeds each byte read into digest, so the hash is complete once the
            // loop reaches the end.
            try (InputStream in = new DigestInputStream(body.byteStream(), digest); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // contentLength is -1 when unknown, so no progress is sent; with 200 bytes
                    // total and 50 done it reports 25.0.
                    if (total > 0) listener.onProgress(done * 100f / total);
                }
            }
            // Signum 1 keeps the number positive and %032x pads leading zeros, so a digest
            // starting with 0x0a still gives 32 hex digits.
            String got = String.format("%032x", new BigInteger(1, digest.digest()));
            // Case-insensitive, so an expected MD5 in uppercase hex matches; on a mismatch the
            // file is deleted before failing.
            if (!got.equalsIgnoreCase(md5)) {
                file.delete();
                throw new IOException("MD5 " + got + " of " + url + " is not " + md5);
            }
            listener.onDownloadCompleted(file);
        } catch (IOException | NoSuchAlgorithmException e) {
            listener.onFailure(e);
        }
    }
}
