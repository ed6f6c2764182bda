/*
 * Fetches drunk-reminder info for one order. It sends a request to the environment's base URL on
 * path "dDrunkReminder", and the shared network client delivers the result to the caller's
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * desc   : 醉酒提醒
 */
class DrunkWakeBiz {
  companion object {
    /**
     * Passes orderId as "order_id" and returns whatever the client's execute call returns.
     */
    fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>): Any? {
      return NetClient.getInstance()
            .execute(NetRequest.Builder()
                .url(RequestEnvService.getInstance()
                    .getBaseUrl())
                .path("dDrunkReminder")
                .param("order_id", orderId)
                .build(), callback)
    }
  }
}
