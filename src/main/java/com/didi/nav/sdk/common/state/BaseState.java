package com.didi.nav.sdk.common.state;

import com.didi.nav.sdk.common.lorrorix.NavState;

/** A display state of navigation, known by its id and name. */
public abstract class BaseState implements NavState {

    public abstract int getStateId();

    public abstract String getStateName();

    /** Whether the route is only shown before the trip; a state that previews says so. */
    public boolean isPreview() {
        return false;
    }
}
