/*
 * Sends analytics events through OmegaSDK after adding order fields from the current
 * UniversalPayParams to the event's parameter map. The params come from
 * PayParamsProvider.paramsGetter, which has to be set before any call. When no params are
 * available, the map goes out unchanged and may be null.
 */
package com.kf.universal.base.payparam;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.provider.PayParamsProvider;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {
    public static void track(String eventId) {
        // Delegates with a null map, so common fields still get added when params exist.
        track(eventId, null);
    }

    /**
     * @param eventId omega eventName
     * @param params 应该将共同字段的获取集中于此
     */
    public static void track(String eventId, Map<String, Object> params) {
        // A null paramsGetter makes this line throw NullPointerException before anything is sent.
        UniversalPayParams payParams = PayParamsProvider.paramsGetter.getParams();
        if (payParams != null) {
            if (params == null) {
                // A map is created only when there are fields to add; otherwise the caller's own
                // map is changed in place.
                params = new HashMap<>();
            }
            // These puts overwrite any entries of the same name that the caller supplied.
            params.put(PayKeys.CommonKeys.businessId, payParams.bid);
            params.put(PayKeys.CommonKeys.orderId, payParams.oid);
            params.put(PayKeys.CommonKeys.orderStatus, payParams.orderStatus);
            params.put(PayKeys.CommonKeys.carLevel, payParams.carLevel);

            //source 最后传
            params.put(PayKeys.CommonKeys.source, payParams.isPrepay ? 1 : payParams.source);
        }

        OmegaSDK.trackEvent(eventId, params);
    }

}
