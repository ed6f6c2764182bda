/*
 * Implements VerifyService by building a parameter map from each method's arguments and passing it
 * to one of two VerifyRpcService proxies created in the constructor. getUnionId alone goes to the
 * common service, and every other call goes to the pay service. Shared parameters come from
 * PublicParamUtil through the stored context. getChannelList adds its fields straight into that
 * shared map, while bindUrl and both identity checks nest it under the publicParam key. Results
 * reach the caller only through the callback it passes in.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.PublicParamUtil;

import java.util.HashMap;

public class VerifyServiceImpl implements VerifyService {
    public static final String PUBLIC_PARAM = "publicParam";
    public static final String CHANNEL_ID = "channel_id";
    public static final String PARAMS = "params";
    public static final String APP_SOURCE = "appSource";
    public static final String TOKEN = "token";
    public static final String BUSINESS_CHANNEL_LIST = "businessChannelList";
    public static final String APP_ID = "app_id";
    public static final String CODE = "code";
    public static final String SOURCE = "source";
    public static final String CALLER = "caller";
    public static final String OP_TYPE = "op_type";
    public static final String PRICE = "price";
    public static final String OPEN_ID = "open_id";
    public static final String OPEN_KEY = "open_key";
    public static final String AUTH_CODE = "auth_code";
    public static final String UNIFIED_PRODUCT_ID = "unifiedProductId";
    /**
     * These are the opType values that checkIdentity accepts, and each one selects which identity
     * key goes into the request.
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    /**
     * Proxy bound to the pay base URL, used by the channel list, bind and identity calls.
     */
    private VerifyRpcService payService;
    /**
     * 获取unionId使用的服务
     */
    private VerifyRpcService commonService;

    /**
     * Reads the context field, so it works only after the constructor has set it, and each call
     * fetches the map from PublicParamUtil again.
     */
    private HashMap<String, Object> buildPublicParam() {
        return PublicParamUtil.getPublicParams(context);
    }

    private Context context;

    public VerifyServiceImpl(Context context) {
        this.context = context;
        String url = "https://pay.service.example/web_wallet/passenger/pay";
        // Each proxy comes from its own RpcServiceFactory, binding the same interface to two base
        // URLs, and this class decides which one each method uses.
        payService = new RpcServiceFactory(context).newRpcService(VerifyRpcService.class, url);
        String unionUrl = "https://common.service.example";
        commonService = new RpcServiceFactory(context).newRpcService(VerifyRpcService.class, unionUrl);
    }

    @Override
    public void getUnionId(String appSource, String code, RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE, code);
        // Source and caller are fixed here, so only the code and app id change between calls.
        params.put(SOURCE, "weixin_mini");
        params.put(CALLER, "pay_verify");
        params.put(APP_ID, appSource);
        commonService.getUnionId(params, callback);
    }

    @Override
    public void getChannelList(RpcService.Callback<VerifyBean> callback) {
        // The defaults give a null appSource and token and a product id of 0, which is sent as the
        // string "0".
        getChannelList(null, null, 0, false, 0, callback);
    }

    @Override
    public void getChannelList(String appSource, String token, int currentPageId, boolean isNeedLoad,
                               int loadTime,
                               RpcService.Callback<VerifyBean> callback) {
        HashMap<String, Object> publicParam = buildPublicParam();
        // These keys are written into the public parameter map itself rather than nested, so a
        // public parameter with the same key is overwritten.
        publicParam.put(TOKEN, token);
        publicParam.put("unifiedProductId", String.valueOf(currentPageId));
        publicParam.put(APP_SOURCE, appSource);
        payService.getChannelList(publicParam, callback);
    }

    @Override
    public void bindUrl(int channelId, String token,
                               RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> rawParams = new HashMap<String, Object>();
        rawParams.put(TOKEN, token);
        rawParams.put(CHANNEL_ID, String.valueOf(channelId));
        HashMap<String, Object> publicParam = buildPublicParam();
        // The public parameters go in as one nested map under publicParam, next to the token and
        // channel id.
        rawParams.put(PUBLIC_PARAM, publicParam);

        payService.bindUrl(rawParams, callback);
    }

    @Override
    public void checkIdentity(int channelId, String token, int productId,
                              int opType, String identity,
                              RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> rawParams = new HashMap<>();
        rawParams.put(TOKEN, token);
        rawParams.put(CHANNEL_ID, String.valueOf(channelId));
        rawParams.put("unifiedProductId", String.valueOf(productId));
        // An empty key marks an opType outside 1 to 3. For example, opType 2 with identity "abc"
        // adds op_type "2" and auth_code "abc", while opType 5 sends neither field.
        String identityKey = "";
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                identityKey = "open_id";
                break;
            case OP_TYPE_OPEN_KEY:
                identityKey = "open_key";
                break;
            case OP_TYPE_AUTH_CODE:
                identityKey = "auth_code";
                break;
        }

        if (!TextUtils.isEmpty(identityKey)) {
            rawParams.put("op_type", String.valueOf(opType));
            rawParams.put(identityKey, identity);
        }

        rawParams.put(PUBLIC_PARAM, buildPublicParam());

        payService.checkIdentity(rawParams, callback);
    }

    @Override
    public void checkIdentityV2(int channelId, int productId,
                                RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> rawParams = new HashMap<>();
        // The token is read from PublicParamUtil through the context instead of being passed in by
        // the caller.
        rawParams.put(TOKEN, PublicParamUtil.getParam(context, TOKEN));
        rawParams.put(CHANNEL_ID, String.valueOf(channelId));
        rawParams.put("unifiedProductId", String.valueOf(productId));
        rawParams.put(PUBLIC_PARAM, buildPublicParam());
        payService.checkIdentityV2(rawParams, callback);
    }

}
