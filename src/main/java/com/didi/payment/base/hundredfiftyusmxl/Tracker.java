/*
 * Tracking entry point offering raw parameter-map events, chained EventBuilder events, or sessions
 * built from three strings.
 */
package com.didi.payment.base.hundredfiftyusmxl;

import java.util.Map;

/**
 * 统一埋点提供者
 */
public interface Tracker {
    void track(String eventId, Map<String, Object> omegaEventParams);

    TrackerSession startSession(String pmn, String pt, String source);

    EventBuilder event(String eventId);
}
