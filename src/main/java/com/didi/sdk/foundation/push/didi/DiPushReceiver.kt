package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * Takes the business pushes off the push connection: each one's payload goes to the listeners of its type and
 * payload type (the SPI's DiPushListeners and the push module's own ones for common and DMC messages).
 */
@ServiceProvider(PushReceiveListener::class)
open class DiPushReceiver : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    protected open val msgType = MsgType.kMsgTypeAppPushMessageReq

    override fun generateKey() = PushKey.Creator.createPushMsgKey(msgType.value).generateKey()

    override fun onReceive(response: ByteArrayPushResponse) {
        val msg = try {
            wire.parseFrom(response.originData, PushMsg::class.java)
        } catch (e: Exception) {
            PushLogger.error(TAG, "Failed to parse push of type ${response.msgType}. " + e.localizedMessage)
            return
        }
        val payload = msg.payload?.toByteArray() ?: ByteArray(0)
        for (listener in listeners) {
            if (listener.getMsgType() != response.msgType || listener.getPayloadType() != msg.type) continue
            try {
                listener.onReceive(wire, payload)
            } catch (e: Throwable) {
                PushLogger.error(TAG, "${listener.javaClass.name} failed on payload ${msg.type}. " + e.localizedMessage)
            }
        }
    }

    companion object {
        private const val TAG = "DiPushReceiver"
        private val wire = Wire()

        /** The DMC messages' listeners, by their types. */
        internal val dmcListeners = Hundredfiftyiqgnle2Closure4()

        /** A DMC listener that joins while the app runs. */
        @JvmStatic
        fun addDmcListener(listener: DmcDiPushListener<*>) = dmcListeners.addListener(listener)

        @JvmStatic
        fun removeDmcListener(listener: DmcDiPushListener<*>) = dmcListeners.removeListener(listener)

        private val listeners: List<DiPushListener> by lazy {
            ServiceLoader.load(DiPushListener::class.java).toList() + listOf(CommonDiPushListenerInnerProvider(),
                    Hundredfiftyiqgnle2Closure2(), Hundredfiftyiqgnle2Closure3(), dmcListeners)
        }
    }
}

/** Takes the HH business pushes (their payloads JSON objects) off the push connection. */
class HhPushReceiver : DiPushReceiver() {
    override val msgType = MsgType.kMsgTypeHhPushMessageReq
}
