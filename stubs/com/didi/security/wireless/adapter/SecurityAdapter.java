// Stand-in for the security (risk-control) SDK: keeps the user it is given and records the events and touches it gets in memory; no upload, no security data.
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityAdapter {

    private static final String TAG = "SecurityAdapter";
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static SecurityInfoProvider infoProvider;
    private static String uid;
    private static boolean started;

    private SecurityAdapter() {
    }

    public static void init(Context context, SecurityInfoProvider provider) {
        infoProvider = provider;
    }

    public static void start() {
        uid = infoProvider.getUid();
        started = true;
        infoProvider.onInit(0);
    }

    public static void trackEvent(String event, String value) {
        record(event + " " + value);
    }

    public static void clear() {
        uid = null;
    }

    public static void setUid(String newUid) {
        uid = newUid;
    }

    public static void onTouchEvent(MotionEvent ev) {
        record("touch " + ev.getActionMasked());
    }

    /** The SDK's data of the key: none without its server. */
    public static String getSecurityData(String key) {
        return null;
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.i(TAG, event + " uid=" + uid);
    }

    /** For a run or test: what the app set up and reported. */
    public static boolean isStarted() {
        return started;
    }

    public static SecurityInfoProvider getInfoProvider() {
        return infoProvider;
    }

    public static String getUid() {
        return uid;
    }

    public static List<String> getEvents() {
        return EVENTS;
    }
}
