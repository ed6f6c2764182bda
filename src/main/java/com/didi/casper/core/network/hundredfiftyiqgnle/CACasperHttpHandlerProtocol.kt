/*
 * Declares the HTTP request contract that callers implement, with results wrapped in Result. The
 * two deprecated download overloads carry default bodies, so an implementation only has to provide
 * request.
 */
package com.didi.casper.core.network.hundredfiftyiqgnle

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * 下载器协议
 *
 * Downloader protocol
 */
interface CACasperHttpHandlerProtocol {

    /**
     * @param url String
     * @return Result<CAResponse>
     */
    @Deprecated("这个方法已经废弃，不需要业务实现", ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse"))
    suspend fun download(url: String): Result<CAResponse> {
        // The default ignores url, does no network work and always reports success with a freshly
        // built CAResponse.
        return Result.success(CAResponse())
    }

    /**
     * @param req CARequest
     * @return Result<CAResponse>
     */
    @Deprecated("这个方法已经废弃，不需要业务实现", ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse"))
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }

    /**
     * @param request CARequest
     * @return Result<CAResponse>
     */
    suspend fun request(request: CARequest): Result<CAResponse>

}
