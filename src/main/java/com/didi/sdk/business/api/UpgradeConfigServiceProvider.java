package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** Supplies an upgrade config of its own for an app (a flavor may register one). */
public interface UpgradeConfigServiceProvider {
    UpgradeConfig getUpgradeConfig(Context context);
}
