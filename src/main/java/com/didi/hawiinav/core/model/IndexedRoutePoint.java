package com.didi.hawiinav.core.model;

public class IndexedRoutePoint extends PointInfo {
    public int index = 0;
}
