package com.didi.payment.base.utils;

import androidx.fragment.app.FragmentActivity;

public class PayUtils {

    /** The user confirmed a pay dialog: the page that asked is done. */
    public static void handleConfirm(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
