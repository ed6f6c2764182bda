/*
 * Reports analytics events through OmegaSDK. The two track methods add the passenger and city ids
 * from PayBaseParamUtil's user info map to each event's parameters. trackBindError maps a channel
 * id to a bind-error event and reports the error text under errMsg, sending nothing for an unknown
 * channel.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.sign.sdk.open.constant.SignChannel;
import com.didi.payment.sign.track.TrackConstants.EventIds;
import com.didi.payment.sign.track.TrackConstants.ParamKeys;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackUtil {

    public static void track(Context context, String eventId) {
        // A new HashMap is passed so the overload below has a mutable map to add the ids to.
        track(context, eventId, new HashMap<String, Object>());
    }

    public static void track(Context context, String eventId, Map<String, Object> params) {
        // Writes passenger_id and city_id into the caller's own map, so params must be mutable and
        // the caller sees these entries afterwards; a missing uid or city_id entry is stored as
        // null.
        Map<String, String> baseInfoMap = PayBaseParamUtil.getUserInfoMap(context);
        params.put(ParamKeys.passengerId, baseInfoMap.get("uid"));
        params.put(ParamKeys.cityId, baseInfoMap.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    /**
     * @param method   绑卡方式
     * @param errorMsg 错误原因
     */
    public static void trackBindError(int method, String errorMsg) {
        // Stays null for any channel the switch does not list, and the isEmpty check below then
        // skips reporting.
        String eventID = null;

        switch (method) {
            case SignChannel.wechatChannel:
                eventID = EventIds.wechatBindError;
                break;
            case SignChannel.alipayChannel:
                eventID = EventIds.alipayBindError;
                break;
            case SignChannel.wechatPayChannel:
                eventID = EventIds.wechatBindError;
                break;
            case SignChannel.qqChannel:
                eventID = EventIds.qqBindError;
                break;
            case SignChannel.netbankChannel:
                eventID = EventIds.netbankBindError;
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(eventID)) {
            Map<String, Object> mapKV = new HashMap<>();
            mapKV.put("errMsg", errorMsg);
            OmegaSDK.trackEvent(eventID, "", mapKV);
        }
    }
}
