/*
 * Wraps an SslErrorHandler so proceed and cancel reach the platform handler. When the handler is
 * null, both calls are ignored.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.SslErrorHandler
import com.didi.onehybrid.api.wrapper.ISslErrorHandler

class SslErrorHandlerImpl(val origin: SslErrorHandler?) :  ISslErrorHandler {
    override fun proceed() {
        origin?.proceed()
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }


}
