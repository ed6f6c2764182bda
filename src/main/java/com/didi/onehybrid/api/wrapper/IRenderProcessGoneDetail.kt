/*
 * Exposes why the page's renderer process ended: a crash flag and a priority.
 */
package com.didi.onehybrid.api.wrapper

interface IRenderProcessGoneDetail {
    fun didCrash(): Boolean
    fun rendererPriorityAtExit(): Int
    fun getOriginEntity(): Any?
}
