package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the push channel's common messages to the listeners of their type (the SPI's and those that join). */
object PushMsgService {

    private val listeners = CopyOnWriteArrayList<CommonDiPushListener>(ServiceLoader.load(CommonDiPushListener::class.java).toList())

    @JvmStatic
    fun registerPushListener(listener: CommonDiPushListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun unregisterPushListener(listener: CommonDiPushListener) {
        listeners.remove(listener)
    }

    /** A common message of the type came in. */
    @JvmStatic
    fun onReceived(msgType: Int, msg: String?) {
        listeners.filter { it.getTargetMsgType() == msgType }.forEach { it.onReceived(msg) }
    }
}
