/*
 * Routes Runnables to the main thread through one shared Handler bound to the main Looper; null
 * runnables and negative delays are dropped.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Looper mainLooper() {
        return handler.getLooper();
    }

    /**
     * 在主线程中运行
     */
    public static void runOnMainThread(Runnable run) {
        if (run == null) {
            return;
        }

        // Already on the main thread, so the runnable executes synchronously before returning;
        // otherwise it is queued and runs later.
        if (Looper.myLooper() == handler.getLooper()) {
            run.run();
        } else {
            handler.post(run);
        }
    }

    public static void post(Runnable run) {
        if (run != null) {
            handler.post(run);
        }
    }

    public static void postDelayed(Runnable run, long delay) {
        if (run != null && delay >= 0) {
            handler.postDelayed(run, delay);
        }
    }

    public static void postDelayedWithWhat(int what, Runnable run, long delay) {
        if (run == null || delay < 0) {
            return;
        }

        // Tagging the message with what lets removeMessages cancel this group by number, whereas
        // removeCallbacks needs the exact Runnable instance.
        Message message = Message.obtain(handler, run);
        message.what = what;

        handler.sendMessageDelayed(message, delay);
    }

    public static void removeCallbacks(Runnable run) {
        handler.removeCallbacks(run);
    }

    public static void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
