// Stand-in for the map SDK's place search (sug): told whether a picked place may be taken.
package com.didi.map.sug.business.model;

public interface DistanceResultCallback {
    void onResult(boolean ok);
}
