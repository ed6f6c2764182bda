/*
 * Listens for one push message type and logs each payload. It then parses the payload into a
 * ModifyDepartureMsg and passes it to ModifyDepartureHelper to start the departure change. Parse
 * failures are swallowed, so the helper can receive null.
 */
package com.peltelin.driver.order_serving.modifydeparture.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.google.gson.Gson
import com.peltelin.driver.order_serving.modifydeparture.ModifyDepartureHelper
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureMsg

class ModifyDeparturePushMsgParser : CommonDiPushListener {

    override fun onReceived(msg: String?) {
        Logger.getInstance().info("ModifyDepartureHelper -> ", "modifyDeparturePush commonMsgType = ${getTargetMsgType()}, data = $msg")
        // The helper is called even when parsing yields null, so it must accept a null message.
        ModifyDepartureHelper.onRequestModifyDeparture(parseFromPushMsg(msg))
    }

    // Returns null when the payload cannot be parsed
    private fun parseFromPushMsg(json: String?): ModifyDepartureMsg? {
        return try {
            // A new Gson instance is built for each message, and any Throwable, not only a syntax
            // error, becomes null.
            Gson().fromJson(json, ModifyDepartureMsg::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    // Push message type this listener handles
    override fun getTargetMsgType(): Int {
        return 114
    }

}
