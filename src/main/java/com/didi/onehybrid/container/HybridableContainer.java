package com.didi.onehybrid.container;

import android.app.Activity;

/** The page that holds a web view and its hybrid modules. */
public interface HybridableContainer {
    Activity getActivity();
}
