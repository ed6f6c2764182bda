package com.didi.sdk.business.core.modesettings.api;

import android.net.Uri;

import com.didi.sdk.business.api.BusinessApi;

/** The platform's page of the driver's order mode settings (its link hhdriver://mode_settings). */
public class ModeSettingsService {

    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public void openModeSettings() {
        BusinessApi.getInstance().openUri(Uri.parse("hhdriver://mode_settings"));
    }
}
