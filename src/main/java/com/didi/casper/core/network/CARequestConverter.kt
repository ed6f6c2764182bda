/*
 * Turns a CARequest into an OkHttp GET; null url becomes empty.
 */
package com.didi.casper.core.network

import okhttp3.Request

object CARequestConverter {

    fun convert(req: CARequest): Request = Request.Builder().url(req.url.orEmpty()).get().build()
}
