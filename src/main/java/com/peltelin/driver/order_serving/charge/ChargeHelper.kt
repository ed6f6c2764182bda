package com.peltelin.driver.order_serving.charge

import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils

/** Tells the serving pages the realtime fee of an order. */
object ChargeHelper {

    const val ACTION_CHARGE_INFO = "action_realtime_charge_info"
    const val EXTRA_CHARGE_INFO = "extra_charge_info"

    @JvmStatic
    fun handleChargeInfo(info: ChargeInfo) {
        LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_CHARGE_INFO) { it.putExtra(EXTRA_CHARGE_INFO, info) }
    }
}
