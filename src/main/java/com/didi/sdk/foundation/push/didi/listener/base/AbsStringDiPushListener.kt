/*
 * Matches pushes the same way as the Wire-message base, but turns the payload bytes into a string
 * for onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Wire

/** A listener of the pushes whose payload is a text. */
abstract class AbsStringDiPushListener : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun onReceived(wire: Wire, msg: String)

    override fun getMsgType() = getMsgTypeEnum().value

    override fun getPayloadType() = getPayloadTypeEnum().value

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8. A push with no payload arrives as an empty
     * array and becomes an empty string.
     */
    override fun onReceive(wire: Wire, payload: ByteArray) = onReceived(wire, String(payload))
}
