/*
 * Wraps an SSL error decision: proceed with loading or cancel.
 */
package com.didi.onehybrid.api.wrapper

interface ISslErrorHandler {
    fun proceed()
    fun cancel()
    fun getOriginEntity(): Any?
}
