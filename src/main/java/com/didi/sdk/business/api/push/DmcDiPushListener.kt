package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.runtime.annotation.Keep

@Keep
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg : DmcMsg<T>)
}
