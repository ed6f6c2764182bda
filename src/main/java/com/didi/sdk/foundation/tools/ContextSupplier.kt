/*
 * Supplies the application context from SpiDepsApi on each invocation.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object ContextSupplier : () -> Context {
    override fun invoke(): Context {
        return SpiDepsApi.getAppContext()
    }
}
