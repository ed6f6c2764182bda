/*
 * Handles a realtime fee push for one order. It reads the order id, timestamp, plutus data and
 * total fee from the message, stores the plutus data in the order cache, and hands a filled
 * ChargeInfo to ChargeHelper. Messages without an order id are dropped, and any exception while
 * parsing is logged and swallowed.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.didi.sdk.tools.utils.StringUtils
import com.squareup.wire.Wire

/**
 * 计价实时费用推送
 */
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {
    // 代表收到了计价实时推送
    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val chargeInfo = ChargeInfo()
        try {
            chargeInfo.orderId = Wire.get(msg.oid, "")
            // With an empty order id it returns before anything is cached or forwarded.
            if (StringUtils.isEmpty(chargeInfo.orderId)) {
                return
            }
            chargeInfo.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)

            val plutusData = Wire.get(msg.plutus_data, "")
            // The cache is updated before the fee is parsed, so the plutus data is kept even if
            // the fee parsing below throws.
            OrderCache.getInstance().updateChargeInfo(chargeInfo.orderId, plutusData)

            var totalFee = Wire.get(msg.total_fee, "")
            if (StringUtils.isEmpty(totalFee)) totalFee = "0"
            chargeInfo.totalFee = totalFee
            Logger.getInstance().info("ChargeMsgDiPushListener", " getFee >>tottal= " + chargeInfo.totalFee.toString() + " , OrderID=  " + chargeInfo.orderId)
            chargeInfo.fee = totalFee.toDouble()
            ChargeHelper.handleChargeInfo(chargeInfo)
        } catch (e: Exception) {
            Logger.getInstance().error("ChargeMsgDiPushListener", "failed to parse realtime fee. ", e)
        }
    }
}
