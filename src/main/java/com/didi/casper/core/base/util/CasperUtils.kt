package com.didi.casper.core.base.util

import android.net.Uri

object CasperUtils {

    /** The query parameters of the url (name -> value), or null when it has none to give. */
    fun parseUrlParams(url: String): MutableMap<String, Any>? {
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return null
        return uri.queryParameterNames.associateWithTo(mutableMapOf<String, Any>()) { uri.getQueryParameter(it).orEmpty() }
    }
}
