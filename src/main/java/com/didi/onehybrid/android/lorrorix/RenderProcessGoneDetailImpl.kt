/*
 * Adapts RenderProcessGoneDetail to IRenderProcessGoneDetail by forwarding each query to the
 * wrapped detail.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

class RenderProcessGoneDetailImpl(val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {
    override fun didCrash(): Boolean {
        return origin?.didCrash() ?: false
    }

    override fun rendererPriorityAtExit(): Int {
        // With a null detail this returns -1, just as didCrash falls back to false.
        return origin?.rendererPriorityAtExit() ?: -1
    }

    override fun getOriginEntity(): Any? {
        return origin
    }


}
