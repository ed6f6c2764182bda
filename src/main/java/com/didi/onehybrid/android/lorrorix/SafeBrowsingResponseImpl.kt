/*
 * Forwards the three Safe Browsing decisions (show the interstitial, proceed, back to safety) to
 * the wrapped SafeBrowsingResponse. Each call does nothing when that response is null, and
 * getOriginEntity returns it as is.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.SafeBrowsingResponse
import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

class SafeBrowsingResponseImpl(val origin: SafeBrowsingResponse?) : ISafeBrowsingResponse {
    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }


}
