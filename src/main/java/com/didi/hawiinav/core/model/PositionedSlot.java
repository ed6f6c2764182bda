package com.didi.hawiinav.core.model;

import com.didi.map.outer.model.LatLng;

public class PositionedSlot extends PointInfo {
    public LatLng position2;
    public int sequence;
    public int positionIndex = -1;

    public PositionedSlot() {}

    public PositionedSlot(PositionedSlot origin) {
        super(origin);
        if (origin.position2 != null) {
            position2 = new LatLng(origin.position2);
        }
        sequence = origin.sequence;
        positionIndex = origin.positionIndex;
    }
}
