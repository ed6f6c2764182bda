package com.didi.casper.core.base.protocol

import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.sdk.business.api.Logger

/** Casper's remote config values, events and log: the values and the events go through the business's [CasperBaseProtocol]. */
object Tracker {

    private const val TAG = "Casper"

    private val base: CasperBaseProtocol?
        get() = CasperSDKEngine.handlerForProtocol(CasperBaseProtocol::class.java) as? CasperBaseProtocol

    /** The business's value of [key] in [namespace], or [default] without one. */
    fun <T> getConfigValue(namespace: String, key: String, default: T): T =
            base?.getConfigValue(namespace, key, default) ?: default

    fun track(event: String, params: Map<String, Any?>) {
        base?.track(event, params)
    }

    fun log(message: String) {
        Logger.getInstance().info(TAG, message)
    }

    fun log(error: Throwable) {
        Logger.getInstance().error(TAG, error.message ?: error.toString(), error)
    }

    fun tlog(message: String) {
        log(message)
    }
}
