/*
 * Extends NaviBase with a contract for drawing routes, markers and points on a DidiMap or MapView,
 * steering the camera and controlling navigation. Route data can arrive in several forms: point
 * lists with RouteSegment costs, RouteJson, NaviJson, NaviRoute or raw bytes for route and
 * traffic. Results come back through the nested ResultCallback and ScaleCallback and through the
 * four listener types registered by the setters at the end. Several calls come in pairs, such as
 * bindMapView and unbindMapView, startNavi and stopNavi, pauseNavi and resumeNavi, and showRoute
 * and hideRoute.
 */
package com.didi.map.hundredfiftygwgarkbjv;

import com.didi.map.navroute.listener.NaviEventListener;
import com.didi.map.navroute.listener.RouteInfoListener;
import com.didi.map.navroute.listener.RouteLoadListener;
import com.didi.map.navroute.listener.RouteRequestListener;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapRegion;
import com.didi.map.outer.model.MarkerItem;
import com.didi.map.outer.model.RouteSegment;
import com.didi.navi.outer.NaviBase;
import com.didi.navi.outer.json.NaviJson;
import com.didi.navi.outer.json.RouteJson;
import com.didi.navi.outer.navigation.NaviConfig;
import com.didi.navi.outer.navigation.NaviLocation;
import com.didi.navi.outer.navigation.NaviOptions;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NaviSettings;
import com.didi.navi.outer.navigation.NaviState;

import java.util.List;

public interface RouteOverlay extends NaviBase {

    void addMarker(MarkerItem marker);

    /**
     * Overload of the two-argument getZoomForRoute further down; this one takes an extra int index
     * beside the points and costs.
     */
    float getZoomForRoute(List<LatLng> pts, List<RouteSegment> costs, int index);

    void addRoutePoints(List<LatLng> pts);

    void animateTo(DidiMap map, LatLng latLng, float f);

    void attachMap(DidiMap map, boolean enabled);

    void bindMapView(MapView mapView);

    void clearMarkers();

    void clearRouteOverlay();

    void clearRoutes();

    int findRouteIndex(int i);

    void dispose();

    void drawPoints(List<LatLng> pts);

    void drawRoute(List<LatLng> pts);

    /**
     * drawRoute has three widening variants: points only, then points with RouteSegment costs, and
     * drawRouteAt, which adds an index.
     */
    void drawRoute(List<LatLng> pts, List<RouteSegment> costs);

    void drawRouteAt(List<LatLng> pts, List<RouteSegment> costs, int index);

    /**
     * Same arguments as drawRouteAt plus a ScaleCallback, whose onScale receives a float scale.
     */
    void drawRouteScaled(List<LatLng> pts, List<RouteSegment> costs, int index, ScaleCallback scale);

    void fitBounds();

    float getZoomForPoints(List<LatLng> pts);

    boolean getCompassEnabled();

    LatLng getCurrentLocation();

    long getDuration();

    int getNaviStatus();

    boolean isOnRoute(LatLng point);

    NaviRoute getRouteInfo();

    long getRouteLength();

    String getRouteName();

    MapRegion getVisibleRegion();

    long getTotalDistance();

    boolean hasIndex(int i);

    boolean hasRouteData();

    boolean isRouteVisible();

    boolean isInteractive();

    void scheduleRefresh();

    void setCameraFollow(boolean enabled);

    void setCenter(LatLng center);

    @Deprecated
    void setCompassEnabled(boolean enabled);

    void setFitBoundsEnabled(boolean enabled);

    void setInteractive(boolean enabled);

    void setLabelIndex(int index);

    void setLocation(NaviLocation location);

    void setMarker(MarkerItem marker);

    void setNaviEnabled(boolean enabled);

    void setNaviOptions(NaviOptions options);

    void setNaviRoute(RouteJson route);

    void setNaviState(NaviState state);

    void setOffset(int x, int y);

    void setPadding(int left, int top, int right, int bottom);

    void setPoints(List<LatLng> pts);

    /**
     * Route input as raw bytes, beside the structured RouteJson, NaviJson and NaviRoute setters.
     */
    void setRouteBytes(byte[] bytes);

    void setRouteDurationVisible(boolean visible);

    void setRouteEnabled(boolean enabled);

    void setRouteFocusable(boolean focusable);

    void setRouteIndexVisible(boolean visible);

    /**
     * Takes a NaviRoute together with a boolean named show, unlike the setRouteInfoVisible toggle
     * two methods below.
     */
    void setRouteInfo(NaviRoute info, boolean show);

    void setRouteInfoVisible(boolean visible);

    void setRouteLengthVisible(boolean visible);

    void setRouteSelectable(boolean selectable);

    void setRouteVisible(boolean visible);

    void setZoom(float zoom);

    void setCenterAndZoom(LatLng center, float zoom);

    void startRoute();

    void onLocationChanged(int index);

    int getRouteCount();

    int getSegmentIndex(int index);

    boolean selectRoute(int index);

    boolean isCameraFollowing();

    boolean isNaviEnabled();

    boolean isFitBoundsEnabled();

    boolean isRouteSelectable();

    boolean isTrafficVisible();

    void setTrafficVisible(boolean visible);

    void setNightMode(boolean enabled);

    void setNaviMode(int mode);

    void setRouteStyle(int style);

    void startNavi();

    void stopNavi();

    void pauseNavi();

    void resumeNavi();

    void showRoute();

    void hideRoute();

    void resetCamera();

    float getZoomForRoute(List<LatLng> pts, List<RouteSegment> costs);

    void unbindMapView(MapView mapView);

    void setNaviData(NaviJson data);

    void setNaviSettings(NaviSettings settings);

    void setNaviConfig(NaviConfig config);

    void setRouteId(String routeId);

    void setSessionId(String sessionId);

    /**
     * Sets visibility and animation in one call, beside the separate setRouteVisible, showRoute
     * and hideRoute.
     */
    void setRouteState(boolean visible, boolean animate);

    void setTrafficBytes(byte[] bytes);

    void setResultCallback(ResultCallback callback);

    void setRouteLoadListener(RouteLoadListener listener);

    void setRouteInfoListener(RouteInfoListener listener);

    void setRouteRequestListener(RouteRequestListener listener);

    void setNaviEventListener(NaviEventListener listener);

    /**
     * Reports a boolean outcome together with a NaviRoute; the instance is registered through
     * setResultCallback.
     */
    interface ResultCallback {
        void onResult(boolean ok, NaviRoute info);
    }

    /**
     * Passed directly to drawRouteScaled rather than registered through a setter.
     */
    interface ScaleCallback {
        void onScale(float scale);
    }
}
