/*
 * Single-method callback that hands a NaviRoute to its listener.
 */
package com.didi.map.navroute.listener;

import com.didi.navi.outer.navigation.NaviRoute;

public interface RouteInfoListener {
    void onRouteInfo(NaviRoute info);
}
