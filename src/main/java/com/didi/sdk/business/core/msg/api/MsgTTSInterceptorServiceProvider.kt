package com.didi.sdk.business.core.msg.api

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** Whether the message center may speak a message now (the app's rule, from the SPI). */
@ServiceProviderInterface
interface MsgTTSInterceptorServiceProvider {

    fun getITTSInterceptor(): IMsgCenterTTSInterceptor

    abstract class IMsgCenterTTSInterceptor {
        /** True when the message (an emergency one or not) is not to be spoken. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
