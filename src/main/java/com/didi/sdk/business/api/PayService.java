/*
 * init stores the provider and registers hooks in the pay SDKs that read the token, channel,
 * platform and order data from it each time they are called, so later changes in the provider
 * reach each request without another init. getHost reads the stored field and gives null until
 * init has run.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.payment.base.proxy.PaymentProxy;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.kf.universal.base.holder.PayParamsGetterHolder;
import com.kf.universal.base.service.PayServices;
import com.kf.universal.base.service.provider.CommonParamsProvider;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;

/**
 * The app's pay SDKs (pay base, sign, universal pay), set up from the app's provider: the common params and headers
 * of each pay request, the current pay params, the pay server, and the web page for pay H5s.
 */
public class PayService {

    private static final PayService INSTANCE = new PayService();

    private volatile PayConfig.Provider provider;

    public static PayService getInstance() {
        return INSTANCE;
    }

    public void init(PayConfig.Provider provider) {
        this.provider = provider;
        // Inside these hooks, provider is init's parameter, not the field, so each hook stays
        // bound to the provider of the init call that registered it.
        PayServices.getInstance().setCommonParamsProvider(new CommonParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("channel", provider.getChannelId());
                params.put("platform", provider.getPlatform());
                return params;
            }

            @Override
            public String getToken(Context context) {
                return provider.getToken();
            }
        });
        PayServices.getInstance().setHeaderProvider(() -> {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("token", provider.getToken());
            return headers;
        });
        // Builds fresh pay params on each call; oid is whatever order id the serving cache holds
        // at that moment.
        PayParamsGetterHolder.setParamsGetter(() -> {
            UniversalPayParams params = new UniversalPayParams();
            params.outToken = provider.getToken();
            params.appID = AppInfoService.getInstance().getAppId();
            params.cityId = DriverInfoService.getInstance().getRegisteredCity();
            params.carLevel = DriverInfoService.getInstance().getCarLevel();
            params.oid = OrderServingService.getInstance().orderCache.orderId;
            return params;
        });
        PaymentProxy.setWebProxy(request -> {
            // When the request has no activity, the fragment's requireActivity is used, which
            // throws if the fragment is not attached.
            Activity activity = request.activity != null ? request.activity : request.fragment.requireActivity();
            NavigationService.getInstance().openUrl(activity, request.postData);
        });
    }

    /** The pay server; null before init. */
    public String getHost() {
        // One read of the volatile field keeps the null check and the call on the same provider.
        PayConfig.Provider current = provider;
        return current == null ? null : current.getHost();
    }
}
