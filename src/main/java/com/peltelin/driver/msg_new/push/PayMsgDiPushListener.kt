/*
 * Handles payment-related push payloads by turning each into a home message and dispatching it.
 * MsgBusinessService.isNewVersion() is checked on every push, so it picks the model and dispatcher
 * per message. Both paths parse the JSON text into their model. A parse exception is logged, and
 * that message is dropped instead of being dispatched. A null payload returns before the service
 * is queried.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.home.msg.HHHomeMsgDispatcher
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.dispatch.MsgDispatcher
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg_new.model.NewVersionPaidHomeMsg
import org.json.JSONObject

class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        val newMsgService = MsgBusinessService.getInstance()
        // The old and new paths are exclusive: a payload goes to MsgDispatcher or to
        // HHHomeMsgDispatcher, never to both.
        if (newMsgService.isNewVersion()) {
            newVersion(data)
        } else {
            oldVersion(data)
        }
    }

    private fun oldVersion(data: JSONObject) {
        var paidHomeMsg: PaidHomeMsg? = null
        try {
            // The JSONObject is serialized back to a string because fromJson takes text. The null
            // initializer means a throwing parse leaves nothing to dispatch.
            paidHomeMsg = PaidHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            Logger.getInstance()
                    .error("PayMsgDiPushListener", "Failed to parse PaidBroadcastCardEntity.", e)
        }
        //发奖播报
        if (paidHomeMsg != null) {
            HHHomeMsgDispatcher.dispatch(paidHomeMsg)
        }
    }

    private fun newVersion(data: JSONObject) {
        var newVersionPaidHomeMsg: NewVersionPaidHomeMsg? = null
        try {
            newVersionPaidHomeMsg = NewVersionPaidHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            Logger.getInstance()
                    .error("PayMsgDiPushListener", "Failed to parse PaidBroadcastCardEntity.", e)
        }
        //发奖播报
        if (newVersionPaidHomeMsg != null) {
            MsgDispatcher.dispatch(newVersionPaidHomeMsg)
        }
    }
}
