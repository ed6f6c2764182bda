package com.didi.sdk.business.api;

/** What the app is: its ids on the platform and its package. */
public interface AppInfoServiceProvider {
    String getAppId();

    String getCompanyId();

    String getPackageName();
}
