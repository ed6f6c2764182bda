package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.Wire
import org.json.JSONException
import org.json.JSONObject

/** A listener of the HH pushes of a data type (PushMessageType), whose payload is a JSON object; null when it is not. */
abstract class HhAbsNormalDiPushListener : DiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    override fun getMsgType() = MsgType.kMsgTypeHhPushMessageReq.value

    override fun getPayloadType() = getHhPushDataType()

    override fun onReceive(wire: Wire, payload: ByteArray) = onReceive(try {
        JSONObject(String(payload))
    } catch (e: JSONException) {
        null
    })
}
