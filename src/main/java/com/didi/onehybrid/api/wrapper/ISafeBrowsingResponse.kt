/*
 * Wraps a safe-browsing verdict: show a warning, proceed, or go back.
 */
package com.didi.onehybrid.api.wrapper

interface ISafeBrowsingResponse {
    fun showInterstitial(allowReporting: Boolean)
    fun proceed(report: Boolean)
    fun backToSafety(report: Boolean)
    fun getOriginEntity(): Any?
}
