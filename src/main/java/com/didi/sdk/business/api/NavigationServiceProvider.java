package com.didi.sdk.business.api;

import android.content.Context;

/** Opens the app's pages and links. */
public interface NavigationServiceProvider {
    void openUrl(Context context, String url);
}
