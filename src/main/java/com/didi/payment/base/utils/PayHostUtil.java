package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.PayService;

/**
 * The host of the pay server, as the app set it up (PayService).
 */
public class PayHostUtil {

    public static String getHost(Context context) {
        return PayService.getInstance().getHost();
    }
}
