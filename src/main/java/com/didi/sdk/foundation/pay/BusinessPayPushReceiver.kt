/*
 * Processes pay push messages by dropping empty or repeated order ids, passing the message to
 * BusinessPayService, and telling every pay listener the order was paid. Duplicate detection uses
 * one companion-held id shared across instances, so only the most recent id is remembered; after
 * pushes A, B, A, the second A is processed again.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.BusinessPayService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.DimenUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        val oid = msg.oid?: ""
        if (!validOrderId(oid)) return
        refreshLatestOid(oid)
        BusinessPayService.getInstance().onPayPushMsg(msg)
        dispatchGotPaied(oid)
    }

    companion object {

        private var sLastPushPayMsgOid = ""

        private fun validOrderId(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        // Only remember the oid when the order is known locally
        private fun refreshLatestOid(oid: String) {
            val service: OrderServingService = OrderServingService.getInstance()
            val order = service.orderManager.getOrder(oid)
            // A push for an order missing locally leaves the remembered id unchanged, so the same
            // push would be handled again.
            if (order != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val has_paied = DimenUtils.getString(R.string.has_paied)
            for (listener in PayServiceProviderImpl.listeners) {
                // Each listener gets success true with the localized has_paied text.
                listener.onPayResult(oid, true, has_paied)
            }
        }
    }
}
