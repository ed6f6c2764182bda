package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/**
 * The app's upgrades. The upgrade SDK behind it can't be had here: this plain stand-in only keeps the config it is
 * given; it checks for no upgrade.
 */
public class UpgradeService {

    private static final UpgradeService INSTANCE = new UpgradeService();

    private UpgradeConfig config;

    public static UpgradeService getInstance() {
        return INSTANCE;
    }

    public void init(UpgradeConfig config) {
        this.config = config;
    }

    /** For a run or test: the config the upgrade SDK was given. */
    public UpgradeConfig getConfig() {
        return config;
    }
}
