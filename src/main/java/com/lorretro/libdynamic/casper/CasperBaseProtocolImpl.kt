/*
 * Answers Casper's config lookups through DynamicBridge's delegate and sends its events to the
 * config's trackDelegate. With no bridge delegate every lookup returns its default, and with no
 * trackDelegate events go nowhere.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.bridge.DynamicBridge

/** Casper's config values from the app's toggles (namespace = toggle, key = its parameter), its events to the app's tracker. */
class CasperBaseProtocolImpl(private val config: KfDynamicConfig) : CasperBaseProtocol {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getConfigValue(namespace: String, key: String, default: T): T {
        // The default goes to the bridge as a string; a null answer returns the default unparsed.
        val value = DynamicBridge.bridgeDelegate?.getApolloStringParam(namespace, key, default.toString()) ?: return default
        // Parses by the default's type: with default 5, "12" gives 12 and "x" gives 5. Types other
        // than Int, Long, Boolean and String always get the default.
        return when (default) {
            is Int -> value.toIntOrNull()
            is Long -> value.toLongOrNull()
            is Boolean -> value.toBooleanStrictOrNull()
            is String -> value
            else -> null
        } as T? ?: default
    }

    override fun track(event: String, params: Map<String, Any?>) {
        config.trackDelegate?.trackEvent(event, params.toMutableMap())
    }
}
