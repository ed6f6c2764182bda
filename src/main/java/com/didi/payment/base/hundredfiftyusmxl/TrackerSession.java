package com.didi.payment.base.hundredfiftyusmxl;

/**
 * One pay flow's tracking session, for its pay method name (pmn), pay type (pt) and source.
 */
public class TrackerSession {

    public TrackerSession(String pmn, String pt, String src) {
    }
}
