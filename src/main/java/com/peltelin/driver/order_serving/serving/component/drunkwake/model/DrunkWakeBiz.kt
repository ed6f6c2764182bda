package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers

/**
 * desc   : 醉酒提醒
 */
class DrunkWakeBiz {
  companion object {
    fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
      Schedulers.execute {
        NetClient.getInstance()
            .sendRequest(NetRequest.Builder()
                .setBaseUrl(RequestEnvService.getInstance()
                    .getBaseUrl())
                .setApi("dDrunkReminder")
                .setRequestType(NetRequestType.POST)
                .addParam("order_id", orderId)
                .build(), callback)
      }
    }
  }
}
