package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * A module whose methods an H5 page calls through the JS bridge of its container.
 */
public abstract class BaseHybridModule {

    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        this.mHybridContainer = container;
    }
}
