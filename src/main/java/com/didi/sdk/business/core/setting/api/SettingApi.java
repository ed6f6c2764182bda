package com.didi.sdk.business.core.setting.api;

import android.content.Context;
import android.net.Uri;

import com.didi.sdk.business.api.BusinessApi;

/** The platform's settings page (its link hhdriver://setting). */
public class SettingApi {

    private static final SettingApi INSTANCE = new SettingApi();

    public static SettingApi getInstance() {
        return INSTANCE;
    }

    public void openSettingPage(Context context) {
        BusinessApi.getInstance().openUri(Uri.parse("hhdriver://setting"));
    }
}
