/*
 * Builds the info map Casper asks for about a fragment from that fragment's arguments. The map
 * holds the query parameters parsed from the stored DRouter URI, the page-context object and the
 * raw URI itself. A fragment with no arguments yields an empty map.
 */
package com.lorretro.libdynamic.casper

import androidx.fragment.app.Fragment

import com.didi.casper.core.base.util.CasperUtils
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol

/**
 *@title QUCasperNavigationProtocolImpl
 *@description Casper导航回调
 */
class QUCasperNavigationProtocolImpl : CACasperNavigationHandlerProtocol {

    override fun queryInfoForFragment(fragment: Fragment): Map<String, Any?> {
        var result: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        val bundle = fragment.arguments
        var params: MutableMap<String, Any>? = null
        if (bundle != null) {
            val url: String? = bundle.getString("DRouter_request_build_uri")
            if (url != null) {
                params = CasperUtils.parseUrlParams(url)
                params?.let {
                    result.putAll(it)
                }
            }

            // These keys are written after the parsed parameters, so they replace any URL
            // parameter with the same name. Either value may be null.
            result["CAPageContextKey"] = bundle.getSerializable("CAPageContextKey")

            result["origin_url"] = bundle.getString("DRouter_request_build_uri")
        }

        return result
    }
}
