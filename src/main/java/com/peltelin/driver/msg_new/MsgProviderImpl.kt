/*
 * Registers this class through the service-provider annotation; it hands out a new TTSInterceptor
 * on every getITTSInterceptor call.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgTTSInterceptorServiceProvider::class)
class MsgProviderImpl : MsgTTSInterceptorServiceProvider {
    override fun getITTSInterceptor(): MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor {
        return TTSInterceptor()
    }
}
