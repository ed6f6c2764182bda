package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;

/** Pages of the platform that the business parts open. */
public class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the page at {@code url} (of the kind {@code urlType}, titled {@code title}) over the current page: a web
     * page or a page of the app by its scheme alike.
     */
    public void openUrl(String url, int urlType, String title) {
        ContextProviderService contexts = ContextProviderService.getInstance();
        Context context = contexts.getCurrentActivity();
        NavigationService.getInstance().openUrl(context != null ? context : contexts.getAppContext(), url);
    }

    /** Opens the page of the link (a page of the app by its scheme, or a web page). */
    public void openUri(Uri uri) {
        openUrl(uri.toString(), 0, null);
    }
}
