package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.BusinessSdk

/**
 * Turns the driver online or offline: the business service takes the other state and the business SDK tells the
 * server at once (its state listener sets the state back when the server refuses it).
 */
class OnlineStateService internal constructor() {

    fun switchOnlineState(service: OnlineStateBusinessService) {
        service.state = if (service.isOnline) OnlineStateBusinessServiceProvider.STATE_OFFLINE
        else OnlineStateBusinessServiceProvider.STATE_ONLINE
        BusinessSdk.getInstance().reportState()
    }
}

private val onlineStateService = OnlineStateService()

fun getOnlineStateService(): OnlineStateService = onlineStateService
