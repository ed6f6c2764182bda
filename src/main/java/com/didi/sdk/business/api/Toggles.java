package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

public interface Toggles {

    /** Told the toggle's state after each refresh of the toggles. */
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
