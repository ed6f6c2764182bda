/*
 * Package-private Tracker that creates a fresh EventBuilder or TrackerSession on each call and
 * keeps no state of its own.
 */
package com.didi.payment.base.hundredfiftyusmxl;

import android.text.TextUtils;

import java.util.Map;

/**
 * 使用Omega的Tracker实现
 */
class TrackerImpl implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    TrackerImpl() {
    }

    @Override
    public void track(String eventId, Map<String, Object> omegaEventParams) {
        // An empty id or a null map returns before any builder is created, but an empty map is
        // still sent.
        if (TextUtils.isEmpty(eventId) || omegaEventParams == null) {
            return;
        }
        this.event(eventId).withParams(omegaEventParams).send();
    }

    @Override
    public TrackerSession startSession(String pmn, String pt, String src) {
        return new TrackerSession(pmn, pt, src);
    }

    @Override
    public EventBuilder event(String eventId) {
        return new EventBuilder(eventId);
    }

}
