package com.didi.mait.sdk.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

/** What the SDK tells the module server about the host app; every host type is this app. */
public class ConfigProvider {

    public static final String DEFAULT_CHANNEL = "online";

    public static String getDefaultChannel(int hostType) {
        return DEFAULT_CHANNEL;
    }

    public static String getAppId(int hostType) {
        return AppInfoService.getInstance().getAppId();
    }

    /** The app's version name. */
    public static String getNativeVersion(int hostType) {
        Context context = AppContextHolderKt.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
