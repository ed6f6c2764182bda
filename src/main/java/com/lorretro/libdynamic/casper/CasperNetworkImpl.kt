/*
 * Downloads Casper's scripts by URL on the IO dispatcher and logs each failure with its URL.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.hundredfiftyiqgnle.casperDownloadJS
import com.didi.casper.core.network.protocol.CasperNetworkProtocol
import com.lorretro.libdynamic.log.DynamicLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Casper's downloads, off the main thread. */
class CasperNetworkImpl : CasperNetworkProtocol {

    override suspend fun request(request: CARequest): Result<CAResponse> = withContext(Dispatchers.IO) {
        // onFailure only logs and returns the same Result, so Casper still receives the failure.
        casperDownloadJS(request.url.orEmpty()).onFailure { DynamicLogger.log("CasperNetworkImpl", "${request.url}: $it") }
    }
}
