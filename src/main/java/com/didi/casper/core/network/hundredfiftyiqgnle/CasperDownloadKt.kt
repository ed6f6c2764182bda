/*
 * Fetches a URL with a blocking HTTP call on the calling thread. It converts the request and
 * response through the package converters and logs the start and the outcome. Any throwable comes
 * back as a failed Result.
 */
package com.didi.casper.core.network.hundredfiftyiqgnle

import com.didi.casper.core.base.protocol.Tracker.tlog
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CARequestConverter
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.CAResponseConverter
import okhttp3.OkHttpClient

internal val caCasperOkHttpClient: OkHttpClient = OkHttpClient()

/**
 * 下载函数,
 * * 不用协程, 但是会阻塞调用它的线程
 *
 * Download function,
 * * Does not use coroutines, but will block the thread that calls it
 */
internal fun casperDownloadJS(url: String): Result<CAResponse> {

    // Catching Throwable also turns converter errors into Result.failure.
    val res = try {
        tlog("casperDownloadJS::download:: 开始下载 url: $url")
        val inRequest = CARequest().apply { this.url = url }
        val request = CARequestConverter.convert(req = inRequest)
        // execute() runs synchronously.
        Result.success(CAResponseConverter.convert(caCasperOkHttpClient.newCall(request).execute()))
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // OkHttp does not throw on error status codes, so these still log as completed.
    if (res.isSuccess) {
        tlog("casperDownloadJS::download:: 完成下载 url: $url")
    }
    if (res.exceptionOrNull() != null) {
        tlog("casperDownloadJS::download:: 下载失败 url: $url")
    }
    return res
}
