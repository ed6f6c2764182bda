package com.didi.casper.core.loader

import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.NetworkResponse
import com.didi.casper.core.network.hundredfiftyiqgnle.CACasperHttpHandlerProtocol
import com.didi.casper.core.network.hundredfiftyiqgnle.casperDownloadJS

/** Downloads a template bundle through the business's network handler, or the plain download without one; throws on a failure. */
internal suspend fun requestJs(url: String): NetworkResponse? {
    val handler = CasperSDKEngine.handlerForProtocol(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
    val response = handler?.request(CARequest().apply { this.url = url }) ?: casperDownloadJS(url)
    return NetworkResponse(response.getOrThrow().bytes)
}
