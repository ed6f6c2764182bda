// Stand-in for a detection result of the maker's safety SDK: the data of what was captured.
package com.didi.safety.onesdk;

public class DetectResult {

    public final Object data;

    public DetectResult(Object data) {
        this.data = data;
    }
}
