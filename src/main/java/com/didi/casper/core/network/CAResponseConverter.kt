package com.didi.casper.core.network

import okhttp3.Response
import java.io.IOException

object CAResponseConverter {

    /** The body of a successful answer; an error status throws. */
    fun convert(response: Response): CAResponse = response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code()} for ${it.request().url()}")
        CAResponse().apply { bytes = it.body()?.bytes() }
    }
}
