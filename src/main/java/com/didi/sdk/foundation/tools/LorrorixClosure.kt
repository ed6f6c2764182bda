/*
 * A function value that returns SpiDepsApi's application context on each call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object LorrorixClosure : () -> Context {
    override fun invoke(): Context {
        return SpiDepsApi.getAppContext()
    }
}
