/*
 * Wraps a JavaScript dialog's JsResult and passes cancel and confirm through to it. Every call
 * does nothing when the result is null.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.JsResult
import com.didi.onehybrid.api.wrapper.IJsResult

class JsResultImpl(val origin: JsResult?) :  IJsResult {
    override fun cancel() {
        origin?.cancel()
    }

    override fun confirm() {
        origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
