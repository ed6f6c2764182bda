// Stand-in for the navigation SDK: a guide point of a route.
package com.didi.navi.core.model.route;

import com.didi.map.outer.model.LatLng;

public class GuideItem {
    public LatLng point;
}
