package com.didi.nav.sdk.common.lorrorix.hundredfiftyiqgnle;

import com.didi.nav.sdk.common.state.BaseState;

/**
 * Models a state with the MJO id that is neither active nor visible and reports itself idle while
 * denying every other activity flag. Every answer is a constant, so the state's reports never
 * change during its lifetime.
 */
public class MJOState extends BaseState {
    @Override
    public boolean isIdle() {
        return true;
    }

    @Override
    public boolean isAssisting() {
        return false;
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
        return MJO;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getStateName() {
        return "MJOState";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Ignores isAutoNavigation entirely, unlike the BIG_VIEW and assist states, which allow a
     * switch when it is false.
     */
    @Override
    public boolean canSwitchTo(boolean isAutoNavigation) {
        //MJO状态不能切换到其他状态
        return false;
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
