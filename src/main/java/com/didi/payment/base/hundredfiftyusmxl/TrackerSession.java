package com.didi.payment.base.hundredfiftyusmxl;

/**
 * One pay flow's tracking context: its pay method name (pmn), pay type (pt) and source.
 */
public class TrackerSession {
    public final String pmn;
    public final String pt;
    public final String src;

    public TrackerSession(String pmn, String pt, String src) {
        this.pmn = pmn;
        this.pt = pt;
        this.src = src;
    }
}
