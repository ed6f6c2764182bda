package com.didi.sdk.business.api;

import android.net.Uri;
import android.text.TextUtils;

/** Opens the page that a message's extend value names (its link). */
public class ExtendApi {

    private static final ExtendApi INSTANCE = new ExtendApi();

    public static ExtendApi getInstance() {
        return INSTANCE;
    }

    public void launchByExtend(String extend) {
        if (!TextUtils.isEmpty(extend)) BusinessApi.getInstance().openUri(Uri.parse(extend));
    }
}
