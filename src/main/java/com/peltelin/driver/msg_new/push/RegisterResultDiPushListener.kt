/*
 * Handles register-result pushes by parsing the JSON into a register-result message and
 * dispatching it. The isNewVersion flag picks either NewVersionRegisterResultHomeMsg with
 * MsgDispatcher or RegisterResultHomeMsg with HHHomeMsgDispatcher. Null payloads are ignored.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.home.msg.HHHomeMsgDispatcher
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.dispatch.MsgDispatcher
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import com.peltelin.driver.msg_new.model.NewVersionRegisterResultHomeMsg
import org.json.JSONObject

class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        if (MsgBusinessService.getInstance().isNewVersion) {
            newVersion(data)
        } else {
            oldVersion(data)
        }
    }

    private fun oldVersion(data: JSONObject) {
        var entity: RegisterResultHomeMsg? = null
        // Any Exception from parse is logged and swallowed, leaving entity null so the dispatch
        // below is skipped. This method sets no uid, unlike the marketing listener.
        try {
            entity = RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            Logger.getInstance().error("RegisterResultDiPushListener", "Failed to parse RegisterBroadcastCardEntity.", e)
        }
        if (entity != null) {
            // 注册通知
            HHHomeMsgDispatcher.dispatch(entity)
        }
    }

    private fun newVersion(data: JSONObject) {
        var entity: NewVersionRegisterResultHomeMsg? = null
        try {
            // Uses the same catch-and-skip handling as the old path, re-serializing the JSON with
            // toString before parsing.
            entity = NewVersionRegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            Logger.getInstance().error("RegisterResultDiPushListener", "Failed to parse RegisterBroadcastCardEntity.", e)
        }
        if (entity != null) {
            // 注册通知
            MsgDispatcher.dispatch(entity)
        }
    }
}
