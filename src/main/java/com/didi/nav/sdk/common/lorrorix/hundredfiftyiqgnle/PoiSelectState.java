package com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle;

import com.didi.nav.sdk.common.state.BaseState;

/**
 * Models an active, hidden state with the POI_SELECT id that reports assisting while denying idle,
 * navigating, guiding, finished, route-ready and recalculating. No field is read, so each query
 * returns the same constant for the life of the instance.
 */
public class PoiSelectState extends BaseState {
    @Override
    public boolean isIdle() {
        return false;
    }

    @Override
    public boolean isAssisting() {
        return true;
    }

    @Override
    public boolean isNavigating() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean isGuiding() {
        return false;
    }

    @Override
    public int getStateId() {
        return POI_SELECT;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getStateName() {
        return "PoiSelectState";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean canSwitchTo(boolean isAutoNavigation) {
        // Refuses the switch when isAutoNavigation is true and accepts it otherwise, the same rule
        // as BigViewState.
        return !isAutoNavigation;
    }

    @Override
    public boolean isRouteReady() {
        return false;
    }

    @Override
    public boolean isRecalculating() {
        return false;
    }
}
