package com.peltelin.driver.order_serving.serving.util;

import com.didi.sdk.business.api.ErrorHandler;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** The driver cancels an order. */
public final class OrderCancelHelper {

    private OrderCancelHelper() {
    }

    /**
     * Asks the server to cancel the order for the reason (may be null); once it has, the order leaves the cache and
     * "action_order_canceled_by_driver" (extra {@code params_oid}) tells the pages. The callback (may be null) hears
     * the answer.
     */
    public static void cancelOrder(String orderId, String reason, NetRequestCallback<BaseNetResponse> callback) {
        NetRequest request = new NetRequest.Builder().url(RequestEnvService.getInstance().getBaseUrl())
                .path("dCancelOrder").param("oid", orderId).param("reason", reason == null ? "" : reason).build();
        NetClient.getInstance().execute(request, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse result) {
                OrderCache.getInstance().removeOrder(orderId);
                LocalBroadcastManagerUtils.sendLocalBroadcast("action_order_canceled_by_driver", intent -> {
                    intent.putExtra("params_oid", orderId);
                    return kotlin.Unit.INSTANCE;
                });
                if (callback != null) callback.onReceiveResponse(id, result);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                ErrorHandler.getInstance().showError(response == null ? null : response.errmsg);
                if (callback != null) callback.onReceiveError(id, response);
            }
        });
    }
}
