/*
 * Broadcasts an order's id and status under the status-changed action. BaseServingController sends
 * the same action when serving starts, but with the id only.
 */
package com.peltelin.driver.order_serving.serving.util;

import com.didi.sdk.business.api.serving.hundredfiftyiqgnle.ServingKeys;
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

public final class ServingUtil {

    private ServingUtil() {
    }

    /** Tells the serving pages the order's status (extras {@code params_oid}, {@code o_state}). */
    public static void processOrder(NOrderInfo order) {
        LocalBroadcastManagerUtils.sendLocalBroadcast(ServingKeys.Extra.Action.ACTION_ORDER_STATUS_CHANGED, intent -> {
            intent.putExtra(ServingKeys.Extra.Param.PARAMS_OID, order.mOrderId);
            // mStatus is sent as an int, so an order whose status the server left out sends 0.
            intent.putExtra(ServingKeys.Extra.Param.O_STATE, order.mStatus);
            return kotlin.Unit.INSTANCE;
        });
    }
}
