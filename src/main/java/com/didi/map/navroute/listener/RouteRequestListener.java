/*
 * Two-method callback: onStart takes no data, and onResult delivers routes with a source string.
 */
package com.didi.map.navroute.listener;

import com.didi.navi.outer.navigation.NaviRoute;

import java.util.ArrayList;

public interface RouteRequestListener {
    void onStart();

    void onResult(ArrayList<NaviRoute> routes, String source);
}
