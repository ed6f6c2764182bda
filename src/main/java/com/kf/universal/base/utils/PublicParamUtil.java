package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.payment.base.utils.PayBaseParamUtil;

import java.util.HashMap;

/**
 * The public params of each universal-pay request: the app's common params (PayServices).
 */
public class PublicParamUtil {

    public static HashMap<String, Object> getPublicParams(Context context) {
        return PayBaseParamUtil.getBaseParams(context);
    }

    public static Object getParam(Context context, String key) {
        return getPublicParams(context).get(key);
    }
}
