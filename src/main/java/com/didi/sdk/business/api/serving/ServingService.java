package com.didi.sdk.business.api.serving;

import android.net.Uri;
import android.os.Bundle;

import com.didi.sdk.business.api.BusinessApi;

/** The platform's order serving pages. */
public class ServingService {

    private static final ServingService INSTANCE = new ServingService();

    private final ServingNavigator servingNavigator = new ServingNavigator();

    public static ServingService getInstance() {
        return INSTANCE;
    }

    public ServingNavigator getServingNavigator() {
        return servingNavigator;
    }

    public static class ServingNavigator {
        /** Opens the serving page of the order (its link hhdriver://serving?oid=..). */
        public void openServingPage(String orderId, boolean fromMsg, Bundle extras) {
            BusinessApi.getInstance().openUri(Uri.parse("hhdriver://serving").buildUpon().appendQueryParameter("oid", orderId).build());
        }
    }
}
