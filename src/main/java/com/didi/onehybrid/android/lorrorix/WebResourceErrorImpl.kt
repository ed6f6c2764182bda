/*
 * Exposes a WebResourceError's code and description through IWebResourceError. When no error is
 * wrapped, they fall back to -1 and null.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.WebResourceError
import com.didi.onehybrid.api.wrapper.IWebResourceError

class WebResourceErrorImpl(private val origin: WebResourceError?) : IWebResourceError {
    override fun getErrorCode(): Int {
        return origin?.errorCode ?: -1
    }

    override fun getDescription(): CharSequence? {
        return origin?.description
    }

    override fun getOriginEntity(): Any? {
        return origin
    }


}
