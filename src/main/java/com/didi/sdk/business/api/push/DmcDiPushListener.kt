/*
 * A listener reports the integer message types it targets and handles typed DmcMsg values;
 * handling may throw.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.message.DmcMsg
import androidx.annotation.Keep

@Keep
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg : DmcMsg<T>)
}
