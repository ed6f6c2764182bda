package com.didi.sdk.business.api;

/** What the app is: its ids on the platform and its package. */
public interface AppInfoServiceProvider {
    String getAppId();

    String getCompanyId();

    String getPackageName();

    String getAppName();

    int getAppLauncherIcon();

    boolean isDebuggable();

    /** The colour of the app's highlighted texts and buttons. */
    int getHighlightColor();

    /** The app's key on the driver API. */
    String getAccessKeyId();

    String getAppVersion();
    /** Whether the app takes fun orders: its pages then show their own icons for them. */
    boolean isFunOrderEnabled();
}
