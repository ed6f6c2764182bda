package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.holder.PayFlowHolder;
import com.kf.universal.base.service.provider.CommonParamsProvider;

import java.util.HashMap;

/**
 * The public params of each universal-pay request: the app's common params (PayServices).
 */
public class PublicParamUtil {

    public static HashMap<String, Object> getPublicParams(Context context) {
        CommonParamsProvider provider = PayFlowHolder.getCommonParamsProvider();
        HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public static Object getParam(Context context, String key) {
        return getPublicParams(context).get(key);
    }
}
