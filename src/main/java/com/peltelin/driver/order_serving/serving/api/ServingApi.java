/*
 * Builds the driver API's requests about the served order. Each method puts the order id, and any
 * other values, as parameters on a request for its own path under the environment's base URL. It
 * executes that request on the shared client and returns the client's handle, which a caller such
 * as ServingActivity can keep in order to cancel the call.
 */
package com.peltelin.driver.order_serving.serving.api;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.order_serving.serving.model.NArriveStopoverPointResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfoResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderStateResponse;

/** The driver API's requests about the order being served. */
public class ServingApi {

    /** The order's data, to serve it. */
    public Object getOrderInfo(String orderId, NetRequestCallback<NOrderInfoResponse> callback) {
        return NetClient.getInstance().execute(request("dGetOrderInfo").param("oid", orderId).build(), callback);
    }

    public Object queryOrderState(String orderId, NetRequestCallback<NOrderStateResponse> callback) {
        // The answer says whether the order is still legal and gives its order_status; see
        // NOrderStateResponse.
        return NetClient.getInstance().execute(request("dGetOrderState").param("oid", orderId).build(), callback);
    }

    /** Tells that the driver reached the stop-over point; type 1: arrived. */
    public Object arriveStopoverPoint(String orderId, int pointId, int type,
                                      NetRequestCallback<NArriveStopoverPointResponse> callback) {
        return NetClient.getInstance().execute(request("dArriveStopoverPoint").param("oid", orderId)
                .param("stopover_point_id", pointId).param("type", type).build(), callback);
    }

    private static NetRequest.Builder request(String path) {
        // The base URL is read on every call, so a change of request environment applies from the
        // next request on.
        return new NetRequest.Builder().url(RequestEnvService.getInstance().getBaseUrl()).path(path);
    }
}
