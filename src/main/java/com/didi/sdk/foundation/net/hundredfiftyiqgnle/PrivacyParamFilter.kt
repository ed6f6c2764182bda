/*
 * Filters header and parameter maps for a URL. When NetRequestManager reports the new privacy
 * switch on and its remove config targets the URL, each function returns a fresh map without the
 * keys the config marks; otherwise it returns the same map instance.
 */
package com.didi.sdk.foundation.net.hundredfiftyiqgnle

import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 去除底层隐私措施对参数和Header的影响
 */

fun removePrivacyHeader(map: MutableMap<String, Any?>?, url: String): MutableMap<String, Any?>? {
    if (map == null) {
        return null
    }
    if (!NetRequestManager.get().isNewPrivacyAllowed()) {
        return map
    }
    val config = NetRequestManager.get().config()?.privacyRemoveConfig()
    if (config != null && config.isHeaderRemoveUrl(url)) {
        // A new map is built so the caller's map is left untouched, and entries keep their
        // original iteration order.
        val tempMap: MutableMap<String, Any?> = mutableMapOf()
        for (item in map) {
            if (!config.shouldRemoveHeader(item.key, url)) {
                tempMap[item.key] = item.value
            }
        }
        return tempMap
    }
    return map
}

fun removePrivacyParam(map: MutableMap<String, Any?>?, url: String): MutableMap<String, Any?>? {
    if (map == null) {
        return null
    }
    if (!NetRequestManager.get().isNewPrivacyAllowed()) {
        return map
    }
    val config = NetRequestManager.get().config()?.privacyRemoveConfig()
    if (config != null && config.isParamRemoveUrl(url)) {
        // Same copy-and-skip approach as for headers, keyed by the parameter rules.
        val tempMap: MutableMap<String, Any?> = mutableMapOf()
        for (item in map) {
            if (!config.shouldRemoveParam(item.key, url)) {
                tempMap[item.key] = item.value
            }
        }
        return tempMap
    }
    return map
}
