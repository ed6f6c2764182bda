/*
 * Callback interface for navigation events covering voice, guidance, traffic, arrival, speed,
 * rerouting, progress, location, and text, icon, label and list updates. None of its methods has a
 * default body, so an implementer must supply every one, even those it ignores.
 */
package com.didi.map.navroute.listener;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.NaviData;
import com.didi.navi.outer.navigation.NaviDetail;
import com.didi.navi.outer.navigation.NaviLabel;
import com.didi.navi.outer.navigation.NaviListItem;
import com.didi.navi.outer.navigation.NaviStepInfo;

import java.util.ArrayList;
import java.util.List;

public interface NaviEventListener {
    void onFlagChanged(boolean enabled);

    void onVoiceStart();

    void onVoiceText(String text);

    void onVoiceToggled(boolean enabled);

    void onGuideStart();

    void onGuideToggled(boolean enabled);

    void onNaviStopped();

    void onMessageReceived(String text);

    void onTrafficUpdate();

    void onArrivalStarted();

    void onArrivalToggled(boolean enabled);

    void onTrafficToggled(boolean enabled);

    void onVoiceProgress(int index);

    void onSpeedChanged(int speed);

    void onReroute();

    void onCameraMoved();

    void onLaneChanged();

    void onNaviStarted();

    /**
     * Carries an int type, an int named second and a float named meter.
     */
    void onProgress(int type, int second, float meter);

    /**
     * Carries an int named second, an int named distance and a long named meta.
     */
    void onTimeUpdate(int second, int distance, long meta);

    void onSegment(int type, String mode);

    /**
     * The long array arrives together with an int type code.
     */
    void onIndexes(int type, long[] values);

    void onLocationChanged(LatLng loc);

    void onArrived(NavArrivedEventBackInfo info);

    void onTrafficResult(NavigationTrafficResult result);

    void onDataChanged(NaviData data);

    void onTextChanged(String text);

    void onIconChanged(String type, Drawable icon);

    /**
     * Overload of onIconChanged with an extra int named second; both forms must be implemented.
     */
    void onIconChanged(String type, Drawable icon, int second);

    /**
     * Like onArrived, but with a String passed before the NavArrivedEventBackInfo.
     */
    void onArrivedWith(String a, NavArrivedEventBackInfo b);

    void onLabel(String type, NaviLabel msg);

    void onDetail(String type, NaviDetail detail, NaviStepInfo step);

    void onList(String text, ArrayList<NaviListItem> parts);

    void onPoints(String type, List<LatLng> pts);

    /**
     * Receives an index list and a point list as two separate ArrayLists.
     */
    void onPointsIndexed(ArrayList<Integer> indices, ArrayList<LatLng> pts);

    void onEnabledChanged(boolean enabled);

    void onUpdate();

    void onUpdateText(String text);

    void onUpdateFlag(boolean enabled);

    void onClose();

    void onPhase(int type);

    void onTitle(String text);

    void onRefresh();

    void onSetDistanceToNextEvent(int distanceToNextEvent);

    /**
     * Receives the traffic event as a list of Long values.
     */
    void onSetTrafficEvent(List<Long> trafficEvent);
}
