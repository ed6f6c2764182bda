/*
 * Wraps a quota callback that receives the new quota through updateQuota.
 */
package com.didi.onehybrid.api.wrapper

interface IQuotaUpdater {
    fun updateQuota(newQuota: Long)
    fun getOriginEntity(): Any?
}
