/*
 * Turns the result of an order card request into one local broadcast. A usable response gets the
 * pull type from the constructor and is sent as a serialized bundle under one action. A null
 * response, a nonzero errno, missing data or a request error instead sends only the strive order
 * id under another action.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils

import java.io.Serializable

class OrderCardCallback(
    private val mStriveOrderId: String,
    private val mPullType: Int
) : NetRequestCallback<NOrderCardResponse?> {

    override fun onReceiveResponse(id: String?, response: NOrderCardResponse?) {
        Logger.getInstance().info("OrderCardCallback", "FlavorBroadOrderManagerserial dOrderCard response successfully")
        // All three failure cases take this path, so listeners get the order id broadcast instead
        // of order data.
        if (response == null || response.errno != 0 || response.data == null) {
            LocalBroadcastManagerUtils.sendLocalBroadcast("action_serial_received_view_show") { intent: Intent -> intent.putExtra("param_serial_strive_oid", mStriveOrderId) }
            Logger.getInstance().info("OrderCardCallback", "FlavorBroadOrderManagerserial gopick ResponseOrderCard onReceiveResponse data error------")
            return
        }

        val bundle = Bundle()
        // The pull type is copied onto the data before it is serialized, so the receiver gets it
        // inside the bundle.
        response.data.mPullType = mPullType
        bundle.putSerializable("param_serial_broad_order", response.data as Serializable)
        LocalBroadcastManagerUtils.sendLocalBroadcast("action_serial_view_show", SerialBundleFunction(bundle))
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        LocalBroadcastManagerUtils.sendLocalBroadcast("action_serial_received_view_show") { intent: Intent -> intent.putExtra("param_serial_strive_oid", mStriveOrderId) }
        Logger.getInstance().info("OrderCardCallback", "FlavorBroadOrderManagerserial dOrderCard response error")
    }
}
