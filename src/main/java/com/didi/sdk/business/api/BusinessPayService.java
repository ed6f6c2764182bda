package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils;

/** The orders' payments: a payment that the pay push tells of is broadcast to the serving pages. */
public class BusinessPayService {

    /** The action of the broadcast, with the order's id (extra "params_oid"). */
    public static final String ACTION_ORDER_PAID = "action_order_paid";

    private static final BusinessPayService INSTANCE = new BusinessPayService();

    public static BusinessPayService getInstance() {
        return INSTANCE;
    }

    public void onPayPushMsg(DriverMsgPayReq msg) {
        LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_ORDER_PAID, intent -> {
            intent.putExtra("params_oid", msg.oid);
            return kotlin.Unit.INSTANCE;
        });
    }
}
