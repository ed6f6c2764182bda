/*
 * Turns the two enums into the ints DiPushReceiver matches on, and parses the payload with the
 * receiver's Wire into the subclass's class before calling onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/** A listener of the pushes whose payload is a Wire message of the class. */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    override fun getMsgType() = getMsgTypeEnum().value

    override fun getPayloadType() = getPayloadTypeEnum().value

    /**
     * A parse failure throws out of here; DiPushReceiver catches and logs it, and this listener
     * skips the push.
     */
    override fun onReceive(wire: Wire, payload: ByteArray) = onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
}
