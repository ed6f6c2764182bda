/*
 * A function value that reports SpiDepsApi's debuggable flag on each call.
 */
package com.didi.sdk.foundation.tools

internal object LorrorixClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return SpiDepsApi.isDebuggable()
    }
}
