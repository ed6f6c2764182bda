/*
 * Holds a unique id with remaining ETA and EDA values. It supports copy construction and a reset
 * that sets every field back to zero.
 */
package com.didi.navi.outer.hundredfiftyiqgnle;

public class RemainTrafficInfo {

    public long uniqueId;

    public int remainEta;

    public int remainEda;

    public RemainTrafficInfo() {
    }

    /**
     * A null source leaves every field at 0, the same result as the no-argument constructor.
     */
    public RemainTrafficInfo(RemainTrafficInfo eventInfo) {
        if (eventInfo != null) {
            this.uniqueId = eventInfo.uniqueId;
            this.remainEda = eventInfo.remainEda;
            this.remainEta = eventInfo.remainEta;
        }
    }

    public void reset() {
        this.uniqueId = 0;
        this.remainEta = 0;
        this.remainEda = 0;
    }

    @Override
    public String toString() {
        return "RemainTrafficInfo{" +
                "uniqueId=" + uniqueId +
                ", remainEta=" + remainEta +
                ", remainEda=" + remainEda +
                '}';
    }
}
