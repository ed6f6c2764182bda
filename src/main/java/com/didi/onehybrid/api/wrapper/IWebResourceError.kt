/*
 * Describes a failed resource load by its error code and description.
 */
package com.didi.onehybrid.api.wrapper

interface IWebResourceError {
    fun getErrorCode(): Int
    fun getDescription(): CharSequence?
    fun getOriginEntity(): Any?
}
