package com.peltelin.driver.order_serving.serving.statecontroller.impl;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ErrorHandler;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;

/** State 4: the trip; the bottom button ends it, and the order's end is told to the serving pages. */
public class FinishStateController extends ServingStateController {

    @Override
    public void onBottomClick(Object data) {
        NOrderInfo order = OrderCache.getInstance().getOrderInfo();
        if (order == null) return;
        order.mStatus = 5;
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("action_order_finish_success").putExtra("params_oid", order.mOrderId));
    }

    /** The server found the order in another state than the page: the driver is told. */
    public void onOrderStatusError(Object data) {
        ErrorHandler.getInstance().showError(
                ContextProviderService.getInstance().getAppContext().getString(R.string.hh_main_order_status_error));
    }
}
