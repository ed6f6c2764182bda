/*
 * Service interface for push message callbacks; each implementation serves the one message type
 * getTargetMsgType returns.
 */
package com.didi.sdk.business.api.push

/**
 * 消息回调类，要求1个实例对应1个msgType
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
interface CommonDiPushListener {
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
    fun getTargetMsgType(): Int
}
