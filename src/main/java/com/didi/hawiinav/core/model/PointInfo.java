package com.didi.hawiinav.core.model;

import com.didi.hawaii.utils.EqualsUtil;
import com.didi.hawiinav.common.BaseElement;
import com.didi.map.common.utils.DistanceUtils;
import com.didi.map.outer.model.LatLng;

public class PointInfo extends BaseElement {
    public static final int DEFAULT_VALUE = 0;
    public String name = "", code = "", label = "";
    public LatLng position;

    public PointInfo() {}

    public PointInfo(PointInfo other) {
        name = other.name;
        code = other.code;
        label = other.label;
        if (other.position != null) {
            position = new LatLng(other.position);
        }
        extraData = other.extraData;
    }

    public boolean isNear(PointInfo other, int threshold) {
        return position != null && other.position != null
                && DistanceUtils.distanceBetween(position, other.position) <= threshold;
    }

    public PointInfo copy() {
        PointInfo point = new PointInfo();
        point.name = name;
        point.code = code;
        point.label = label;
        if (position != null) {
            point.position = new LatLng(position);
        }
        return point;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PointInfo) {
            PointInfo point = (PointInfo)obj;
            if (!EqualsUtil.isEqual(point.code, code)) {
                return false;
            }
            if (!EqualsUtil.isEqual(point.label, label)) {
                return false;
            }
            return EqualsUtil.isEqual(point.position, position);
        }

        return false;
    }
}
