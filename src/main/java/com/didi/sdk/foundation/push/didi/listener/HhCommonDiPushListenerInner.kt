package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.PushMsgService
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import org.json.JSONObject

/** The HH common messages ({"type": .., "data": ..}): their data to the CommonDiPushListeners of their type. */
internal class HhCommonDiPushListenerInner : HhAbsNormalDiPushListener() {

    override fun getHhPushDataType() = PushMessageType.kPushMessageTypeCommonMsgReq.value

    override fun onReceive(data: JSONObject?) {
        if (data == null) return
        PushMsgService.onReceived(data.optInt("type"), data.opt("data")?.toString())
    }
}
