/*
 * Service interface called once the push service has started and message pulling should begin.
 */
package com.didi.sdk.business.api.push

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
interface OnStartPushListener {
    /**
     * 赋能方推送服务启动成功，要开始拉消息
     */
    fun onStartPush(isOffline: Boolean)
}
