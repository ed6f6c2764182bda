/*
 * Fetches an app-specific upgrade config through the provider that the service loader gave when
 * the singleton was built.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

public class UpgradeConfigService {

    private static final UpgradeConfigService INSTANCE = new UpgradeConfigService();

    private final UpgradeConfigServiceProvider provider =
            ServiceLoader.load(UpgradeConfigServiceProvider.class).get();

    public static UpgradeConfigService getInstance() {
        return INSTANCE;
    }

    /** The supplied config, or null when none is registered. */
    public UpgradeConfig getUpgradeConfig(Context context) {
        // A null provider yields null without a call, so callers get null in that case and also
        // whenever the provider itself returns null.
        return provider == null ? null : provider.getUpgradeConfig(context);
    }
}
