package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

public class NavigationService {

    private static final NavigationService INSTANCE = new NavigationService();

    private final NavigationServiceProvider provider = ServiceLoader.load(NavigationServiceProvider.class).get();

    public static NavigationService getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        provider.openUrl(context, url);
    }

    /** Opens a web page. */
    public void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    /** Goes to the page at the url: one of the app by its scheme, or a web page. */
    public void navigate(Context context, String url) {
        openUrl(context, url);
    }

    /** Opens a link tapped in a text. */
    public void openLink(Context context, String url, String text) {
        openUrl(context, url);
    }

    /** Opens the page at the url titled so. */
    public void openUrl(Context context, String url, String title) {
        openUrl(context, url);
    }

    /** Opens a web page; its options' query joins the url. */
    public void openWebPage(Context context, String url, NavigateParams.WebOptions options) {
        openUrl(context, options.query == null ? url : url + (url.contains("?") ? "&" : "?") + options.query);
    }
}
