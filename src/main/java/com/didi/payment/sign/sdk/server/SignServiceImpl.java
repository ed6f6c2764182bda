/*
 * Implements SignService on top of the SignApi client built in the constructor. Each call starts
 * from PayBaseParamUtil's base parameter map and adds its own keys. Empty strings and action
 * values of 0 or less are left out, and the map and callback then go to the matching endpoint. For
 * wechatPayChannel, sign, cancel and pollStatus also send sign_scene=1, while querySignInfo never
 * does. The Context saved at construction is used both for the host lookup and for every base map.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.base.utils.PayHostUtil;
import com.didi.payment.sign.sdk.open.constant.SignChannel;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignServiceImpl implements SignService {

    private SignApi signApi;
    public static final  String actionType = "action_type";
    public static final  String channelId = "channel_id";
    public static final  String pollingTimes = "polling_times";
    public static final  String bindType = "bind_type";
    //同步回调app地址
    public static final  String returnUrl = "return_url";
    //appid
    public static final  String signChannelAppId = "sign_channel_appid";
    public static final String signSceneParam = "sign_scene";
    public static final  String callbackParams = "callback_params";
    public static final String signScene = "sign_scene";
    /**
     * Kept so newParams can fetch base params on every request, long after construction.
     */
    private Context context;

    public SignServiceImpl(Context context) {
        this.context = context;

        // An empty or null host from PayHostUtil falls back to a fixed host, so the client always
        // gets a base address.
        String signHost = PayHostUtil.getHost(context);
        if (TextUtils.isEmpty(signHost)) {
            signHost = "https://pay.example";
        }

        // One client is created per instance and shared by all four request methods.
        signApi = new RpcServiceFactory(context)
                .newRpcService(SignApi.class, signHost);
    }

    /**
     * Every request adds its own keys to the map this returns before sending it.
     */
    private HashMap<String, Object> newParams() {
        return PayBaseParamUtil.getBaseParams(context);
    }

    @Override
    public void sign(int channel, int bindType, String appId, String schema, String extraString,final RpcService.Callback<SignResult> callback) {

        final HashMap<String, Object> mapParams = newParams();
        mapParams.put(SignServiceImpl.bindType, bindType);

        mapParams.put(SignServiceImpl.channelId, channel);

        if (!TextUtils.isEmpty(appId)) {
            mapParams.put(SignServiceImpl.signChannelAppId, appId);
        }

        if (!TextUtils.isEmpty(schema)) {
            mapParams.put(SignServiceImpl.returnUrl, schema);
        }

        if (channel == SignChannel.wechatPayChannel) {
            mapParams.put(SignServiceImpl.signSceneParam, 1);
        }

        if (!TextUtils.isEmpty(extraString)) {
            mapParams.put(SignServiceImpl.callbackParams, extraString);
        }

        signApi.sign(mapParams, callback);
    }

    @Override
    public void cancel(int channelId, int method, RpcService.Callback<SignCancelResult> callback) {
        final HashMap<String, Object> mapParams = newParams();

        mapParams.put(SignServiceImpl.channelId, channelId);

        if (method > 0) {
            mapParams.put(SignServiceImpl.actionType, method);
        }

        if (channelId == SignChannel.wechatPayChannel) {
            mapParams.put(SignServiceImpl.signSceneParam, 1);
        }
        signApi.cancelSign(mapParams, callback);
    }


    @Override
    public void pollStatus(int channelId, int times, int actionType, RpcService.Callback<SignStatus> callback) {
        final HashMap<String, Object> mapParams = newParams();
        mapParams.put(SignServiceImpl.channelId, channelId);
        mapParams.put(SignServiceImpl.pollingTimes, times);

        if (actionType > 0) {
           mapParams.put(SignServiceImpl.actionType, actionType);
        }

        if (channelId == SignChannel.wechatPayChannel) {
            mapParams.put(SignServiceImpl.signSceneParam, 1);
        }

        signApi.pollSignStatus(mapParams, callback);
    }


    @Override
    public void querySignInfo(RpcService.Callback<SignStatus> callback) {
        final HashMap<String, Object> mapParams = newParams();
        signApi.querySignInfo(mapParams,callback);
    }
}
