/*
 * Callbacks across a route load's stages: start, progress, loaded routes with a source string,
 * finish and clear. onRouteLoaded is overloaded with an extra cached flag.
 */
package com.didi.map.navroute.listener;

import com.didi.navi.outer.navigation.NaviRoute;

import java.util.ArrayList;

public interface RouteLoadListener {
    void onRouteStart();

    void onRouteProgress(int progress);

    void onRouteLoaded(ArrayList<NaviRoute> routes, String source);

    void onRouteLoaded(ArrayList<NaviRoute> routes, String source, boolean cached);

    void onRouteFinished();

    void onRouteCleared();
}
