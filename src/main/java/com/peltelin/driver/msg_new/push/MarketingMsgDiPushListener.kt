/*
 * Turns a marketing push payload into a home message and dispatches it, with MsgBusinessService's
 * isNewVersion flag choosing the model and the dispatcher. Both parse paths deserialize the JSON
 * text with Gson and stamp the current driver uid onto the result. On a syntax error they return
 * null, so nothing is dispatched.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgDispatcher
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.dispatch.MsgDispatcher
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.business.api.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        if(data == null){
            return
        }
        val jsonStr = data.toString()?:return
        // The flag is read on every push, so a change applies from the next message. New-version
        // messages go to MsgDispatcher and old ones to HHHomeMsgDispatcher.
        if(MsgBusinessService.getInstance().isNewVersion){
            newVersionParse(jsonStr)?.also {
                MsgDispatcher.dispatch(it)
            }
        }else{
            oldVersionParse(jsonStr)?.also {
                HHHomeMsgDispatcher.dispatch(it)
            }
        }
    }

    private fun oldVersionParse(dataStr : String) : HHHomeMsg?{
        // Only JsonSyntaxException is caught; any other exception from fromJson propagates out of
        // onReceive.
        var msg = try {
            Gson().fromJson(dataStr, HHHomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
            null
        }
        if (msg != null) {
            msg.mUid = DriverInfoService.getInstance().uid
        }
        return msg
    }

    private fun newVersionParse(dataStr : String) : HomeMsg?{
        var msg = try {
            Gson().fromJson(dataStr, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
            null
        }
        if (msg != null) {
            msg.mUid = DriverInfoService.getInstance().uid
        }
        return msg
    }
}
