package com.didi.casper.core.base.protocol

/** What Casper asks of the business: its remote config values and the tracking of Casper's events. */
interface CasperBaseProtocol {

    /** The value of [key] in [namespace], of the type of [default]; [default] without one. */
    fun <T> getConfigValue(namespace: String, key: String, default: T): T

    fun track(event: String, params: Map<String, Any?>)
}
