/*
 * Sends two realtime fee pushes as protobuf bytes and checks that only the one naming the served
 * order c1 takes effect. That push updates the order's plutus data and is broadcast with order id,
 * fee and timestamp, giving "c1 12.5 9". The push with an empty order id adds no broadcast. The
 * receiver is removed straight after the pushes with no looper idling, so the test relies on the
 * broadcasts having been delivered by then.
 */
package com.peltelin.driver.order_serving.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.push
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.peltelin.driver.order_serving.servedOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeMsgDiPushListenerTest {

    @Test
    fun realtimeFeePushUpdatesTheOrderAndTellsTheServingPages() {
        val order = servedOrder("c1", 4)
        val fees = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val info = intent.getSerializableExtra(ChargeHelper.EXTRA_CHARGE_INFO) as ChargeInfo
                fees += "${info.orderId} ${info.fee} ${info.timestamp}"
            }
        }
        LocalBroadcastManagerUtils.registerLocalBroadcast(receiver, ChargeHelper.ACTION_CHARGE_INFO)
        for (oid in listOf("c1", "")) {
            val fee = OrderRealtimeFeeReqV2.Builder().oid(oid).total_fee("12.5").timestamp(9L).plutus_data("{\"base\":10}")
            push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2, fee.build().toByteArray())
        }
        LocalBroadcastManagerUtils.unregisterLocalBroadcast(receiver)

        assertEquals("{\"base\":10}", order.mPlutusData)
        assertEquals(listOf("c1 12.5 9"), fees)
    }
}
