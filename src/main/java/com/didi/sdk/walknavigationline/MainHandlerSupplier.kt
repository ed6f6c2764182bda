/*
 * Supplies a new Handler bound to the main thread's looper on each invocation.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

internal object MainHandlerSupplier : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
