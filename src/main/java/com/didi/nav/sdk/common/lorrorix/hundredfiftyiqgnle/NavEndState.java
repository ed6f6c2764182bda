package com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle;

import com.didi.nav.sdk.common.state.BaseState;

/**
 * Models an active, visible state with the NAV_END id that answers true to every activity query,
 * including finished, navigating and recalculating together, and allows any switch. Only isIdle
 * varies, being the negation of the inherited isPreview.
 */
public class NavEndState extends BaseState {
    @Override
    public boolean isIdle() {
        // A preview instance therefore reports not idle, and a non-preview one reports idle.
        return !isPreview();
    }

    @Override
    public boolean isAssisting() {
        return true;
    }

    @Override
    public boolean isNavigating() {
        return true;
    }

    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public boolean isGuiding() {
        return true;
    }

    @Override
    public int getStateId() {
        return NAV_END;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getStateName() {
        return "NavEndState";
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean canSwitchTo(boolean isAutoNavigation) {
        return true;
    }

    @Override
    public boolean isRouteReady() {
        return true;
    }

    @Override
    public boolean isRecalculating() {
        return true;
    }
}
