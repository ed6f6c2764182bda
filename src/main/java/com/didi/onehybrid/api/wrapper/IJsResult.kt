/*
 * Wraps a JavaScript dialog result so callers confirm or cancel it.
 */
package com.didi.onehybrid.api.wrapper

interface IJsResult {
    fun cancel()
    fun confirm()
    fun getOriginEntity(): Any?
}
