/*
 * Routes unified-request push messages to listeners chosen by message type. A map from type to
 * listener sets is filled from ServiceLoader-provided listeners on the main thread, and later
 * through addListener and removeListener. Every change to the map and every read of it holds the
 * instance lock. Both onReceive overloads copy the matching set under that lock, then call each
 * listener outside it, wrapping the payload in a DmcMsg.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.DmcMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.business.api.Logger
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

internal class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    /**
     * A listener that targets several types sits in each of their sets; sets drop duplicates, so
     * adding one listener twice for a type keeps it once.
     */
    private val _listeners: ArrayMap<Int, MutableSet<DmcDiPushListener<*>>> = ArrayMap()

    init {
        // Register the listeners declared through ServiceLoader
        Schedulers.executeOnMainThread {
            val services = ServiceLoader.load(DmcDiPushListener::class.java)
            addInternalListeners(services)
        }
    }

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }

        // The toList copy lets listeners register or unregister during dispatch without disturbing
        // this loop. A missing "msg_type" reads as 0, so only type-0 listeners get it.
        val listenerList = synchronized(this) { _listeners[data.optInt("msg_type")]?.toList() } ?: return
        for (listener in listenerList) {
            performDispatchDmcMsg(listener, data)
        }
    }

    /** A DMC message that came as a Wire message: to the listeners of its type. */
    fun onReceive(req: UnifyReq) {
        // msg_type is text: "12" reaches type-12 listeners, while a null or non-numeric value
        // gives a null key that no listener is registered under.
        val listenerList = synchronized(this) { _listeners[req.msg_type?.toIntOrNull()]?.toList() } ?: return
        for (listener in listenerList) {
            performDispatchDmcMsg(listener, req)
        }
    }

    /**
     * A failure is logged and swallowed, so the remaining listeners still receive the message.
     */
    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, req: UnifyReq) {
        try {
            listener.onReceived(DmcMsg(req, listener))
        } catch (e: Exception) {
            PushLogger.error(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        try {
            listener.onReceived(DmcMsg(json, listener))
        } catch (e: Exception) {

            PushLogger.error(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        Logger.getInstance().info(TAG, "添加HhDmcDiPush监听（动态注册）：" + listener.javaClass.name)
        for (i in listener.getTargetMsgTypes()) {
            _listeners.getOrPut(i) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        // The lock is reentrant, so calling the synchronized addListener while holding it is
        // allowed.
        for (handler in handlers) {
            addListener(handler)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        Logger.getInstance().info(TAG, "移除HhDmcDiPush监听（动态注册）：" + listener.javaClass.name)
        for (i in listener.getTargetMsgTypes()) {
            // The set stays in the map even when it becomes empty; dispatch then simply iterates
            // nothing.
            _listeners[i]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        Logger.getInstance().info(TAG, "添加HhDmcDiPush监听（静态注册）：" + listener.javaClass.name)
        for (i in listener.getTargetMsgTypes()) {
            _listeners.getOrPut(i) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        for (listener in handlers) {
            addInternalListener(listener)
        }
    }
}
