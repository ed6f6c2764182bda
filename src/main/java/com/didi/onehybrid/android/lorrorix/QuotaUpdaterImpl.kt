/*
 * Wraps a WebStorage.QuotaUpdater so updateQuota forwards the new quota to it. The call does
 * nothing when the wrapped updater is null.
 */
package com.didi.onehybrid.android.lorrorix

import android.webkit.WebStorage
import com.didi.onehybrid.api.wrapper.IQuotaUpdater

class QuotaUpdaterImpl(val origin: WebStorage.QuotaUpdater?) :  IQuotaUpdater {
    override fun updateQuota(newQuota: Long) {
        origin?.updateQuota(newQuota)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }


}
