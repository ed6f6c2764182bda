// Stand-in for the audio-recorder SDK: records the microphone (android.media.AudioRecord, 16 kHz mono PCM) into files under the host's record dir, mixes in the app's speech, shares the frames, and uploads each finished file through the host's uploader.
package com.didi.sdk.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Base64;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.Supporter;
import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.AudioUploader.Callback;
import com.didi.sdk.audiorecorder.service.multiprocess.record.RecordService;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AudioRecordManager {

    /** The recordings' upload server (the app maps its host onto its own server). */
    public static final String UPLOAD_URL = "https://audio-record.platform.example/audio/upload";
    private static final int SAMPLE_RATE = 16000;
    /** 20 ms of 16-bit mono PCM. */
    private static final int FRAME_BYTES = SAMPLE_RATE / 50 * 2;
    private static final long FRAME_MS = 20;

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final AudioRecordContext host = ServiceLoader.load(AudioRecordContext.class).get();
    private final Set<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArraySet<>();
    private AudioRecorder.RecordListener recordListener;
    private AudioRecorder.OnErrorListener errorListener;
    private AudioRecorder.DurationChangedListener durationListener;
    private AudioUploader.UploadListener uploadListener;

    private volatile Thread thread;
    private volatile boolean paused;
    private volatile boolean sliceRequested;
    private File file;
    private OutputStream out;
    private String orderId;
    private long startTime;
    private long recordedMs;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public static AudioRecordManager get() {
        return INSTANCE;
    }

    /** Whether a host is there to record for. */
    public boolean isAvailable() {
        return host != null;
    }

    public synchronized boolean isRecording() {
        return thread != null && !paused;
    }

    public void setRecordListener(AudioRecorder.RecordListener listener) {
        recordListener = listener;
    }

    public void setOnErrorListener(AudioRecorder.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setDurationChangedListener(AudioRecorder.DurationChangedListener listener) {
        durationListener = listener;
    }

    public void setUploadListener(AudioUploader.UploadListener listener) {
        uploadListener = listener;
    }

    /** Starts recording the host's order into a new file, or resumes a paused recording. */
    public synchronized void startRecord() {
        if (thread != null) {
            if (paused) {
                paused = false;
                if (recordListener != null) recordListener.onResume();
            }
            return;
        }
        if (!openFile()) return;
        thread = new Thread(this::capture, "audio-record");
        thread.start();
        if (recordListener != null) recordListener.onStart();
    }

    public synchronized void pauseRecord() {
        if (thread == null || paused) return;
        paused = true;
        if (recordListener != null) recordListener.onPause();
    }

    /** Stops recording; the file is uploaded if it lasts the host's shortest time. */
    public void stopRecord() {
        Thread running;
        synchronized (this) {
            running = thread;
            thread = null;
        }
        if (running == null) return;
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        finishFile();
        paused = false;
        if (recordListener != null) recordListener.onStop();
    }

    /** Ends the current file (it is uploaded) and goes on in a new one. */
    public void sliceFile() {
        sliceRequested = true;
    }

    /** Uploads the files left in the record dir by earlier recordings. */
    public void resumeUpload() {
        File[] left = new File(host.getRecordDir()).listFiles();
        if (left == null) return;
        for (File f : left) {
            if (!f.equals(file)) {
                String name = f.getName();
                upload(f, name.substring(0, Math.max(0, name.indexOf('_'))), f.lastModified(),
                        f.length() * 1000 / (SAMPLE_RATE * 2));
            }
        }
    }

    /** The consumer gets each recorded frame while the microphone records. */
    public void startRecord(Supporter.Pcm16kConsumer consumer) {
        consumers.add(consumer);
    }

    public void stopRecord(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    private boolean openFile() {
        orderId = host.getOrderId();
        startTime = System.currentTimeMillis();
        recordedMs = 0;
        file = new File(host.getRecordDir(), String.format(Locale.US, host.getRecordNameRule(), orderId, startTime));
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            return true;
        } catch (IOException e) {
            host.getLogger().log("AudioRecordManager -> cannot write " + file, e);
            if (errorListener != null) errorListener.onError(AudioRecorder.ERROR_FILE);
            return false;
        }
    }

    private void capture() {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), FRAME_BYTES * 4);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        byte[] frame = new byte[FRAME_BYTES];
        long begin = System.nanoTime() / 1000000;
        long frames = 0;
        try {
            mic.startRecording();
            while (thread == Thread.currentThread()) {
                int read = mic.read(frame, 0, FRAME_BYTES);
                if (read <= 0) throw new IOException("microphone read " + read);
                // the device hands out 20 ms every 20 ms
                long wait = begin + ++frames * FRAME_MS - System.nanoTime() / 1000000;
                if (wait > 0) Thread.sleep(wait);
                byte[] pcm = Arrays.copyOf(frame, read);
                RecordService.getInstance().mixInto(pcm, read);
                for (Supporter.Pcm16kConsumer consumer : consumers) consumer.onPcm16kFeed(pcm, read);
                if (!paused) write(pcm);
            }
        } catch (IOException | RuntimeException e) {
            host.getLogger().log("AudioRecordManager -> recording stopped", e);
            synchronized (this) {
                if (thread != Thread.currentThread()) return;
                thread = null;
            }
            if (file != null) finishFile();
            if (errorListener != null) errorListener.onError(AudioRecorder.ERROR_MIC);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            mic.release();
        }
    }

    private void write(byte[] pcm) throws IOException {
        out.write(pcm);
        long before = recordedMs;
        recordedMs += pcm.length * 1000L / (SAMPLE_RATE * 2);
        if (recordedMs / 1000 != before / 1000 && durationListener != null) {
            durationListener.onTimeTick((int) (recordedMs / 1000));
        }
        if (sliceRequested || recordedMs >= host.getMaxRecordDuration() * 1000L) {
            sliceRequested = false;
            finishFile();
            if (!openFile()) throw new IOException("no next file");
        }
    }

    private void finishFile() {
        try {
            out.close();
        } catch (IOException e) {
            host.getLogger().log("AudioRecordManager -> close " + file, e);
        }
        File done = file;
        file = null;
        if (recordedMs < host.getMinRecordDuration() * 1000L) {
            done.delete();
        } else {
            upload(done, orderId, startTime, recordedMs);
        }
    }

    private void upload(File audio, String order, long start, long duration) {
        RecordResult result = new RecordResult(audio.getAbsolutePath(), start, duration, System.currentTimeMillis(),
                host.getRecordScene(), host.getSceneExtra(), order);
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order);
        params.put("start_time", start);
        params.put("duration", duration);
        params.put("scene", host.getRecordScene());
        params.put("scene_extra", host.getSceneExtra());
        params.put("token", host.getToken());
        params.put("uid", host.getUid());
        params.put("phone", host.getUserPhone());
        params.put("business_id", host.getBusinessId());
        params.put("timezone", host.getTimeZoneOffset());
        params.put("version", host.getVersion());
        try {
            params.put("audio", Base64.encodeToString(Files.readAllBytes(audio.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            if (uploadListener != null) uploadListener.onFail(result, -1, e);
            return;
        }
        host.getUploader().upload(UPLOAD_URL, params, new Callback() {
            @Override
            public void onResponse(UploadResponse response) {
                if (response.errno == 0) {
                    audio.delete();
                    if (uploadListener != null) uploadListener.onSuccess(result);
                } else if (uploadListener != null) {
                    uploadListener.onFail(result, response.errno, null);
                }
            }

            @Override
            public void onFailure() {
                if (uploadListener != null) uploadListener.onFail(result, -1, null);
            }
        });
    }
}
