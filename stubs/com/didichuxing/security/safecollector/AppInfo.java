// Stand-in for the app-info collector of the maker's security SDK: the package's name and versions from the OS.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    private static volatile Context appContext;

    private AppInfo() {
    }

    /** Also keeps the app's context for the versions, as the SDK does once it has one. */
    public static String getPackageName(Context context) {
        appContext = context.getApplicationContext();
        return context.getPackageName();
    }

    /** The version name, or "" before a context was given. */
    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code, or "" before a context was given. */
    public static String getBuildVersion() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    private static PackageInfo packageInfo() {
        Context context = appContext;
        try {
            return context == null ? null : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
