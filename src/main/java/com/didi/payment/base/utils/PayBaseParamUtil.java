package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;
import com.kf.universal.base.holder.PayFlowHolder;
import com.kf.universal.base.service.provider.CommonParamsProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters each pay request carries, and the user they are for.
 */
public class PayBaseParamUtil {

    /** The common params the app gives the pay SDKs (token ...); empty before the app set them. */
    public static HashMap<String, Object> getBaseParams(Context context) {
        CommonParamsProvider provider = PayFlowHolder.getCommonParamsProvider();
        HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    /** The signed-in user: "uid" and "city_id". */
    public static Map<String, String> getUserInfoMap(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", DriverInfoService.getInstance().getPid());
        info.put("city_id", DriverInfoService.getInstance().getRegisteredCity());
        return info;
    }
}
