// Stand-in for the app-info collector of the maker's security SDK under its other name: hands on to AppInfo.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class AppInfoCollector {

    private AppInfoCollector() {
    }

    public static String getVersionName(Context context) {
        AppInfo.getPackageName(context);
        return AppInfo.getAppVersion();
    }
}
