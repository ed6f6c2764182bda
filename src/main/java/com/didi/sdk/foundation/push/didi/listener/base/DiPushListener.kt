package com.didi.sdk.foundation.push.didi.listener.base

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Wire

/** A listener of the business pushes of one type (MsgType) and payload type (PushMessageType). */
@ServiceProviderInterface
interface DiPushListener {

    fun getMsgType(): Int

    fun getPayloadType(): Int

    /** A push of the types came with the payload. */
    @Throws(Throwable::class)
    fun onReceive(wire: Wire, payload: ByteArray)
}
