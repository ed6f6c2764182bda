package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.BusinessSdk

/**
 * Switches the driver online and offline; bound at the start to the business service that keeps the state. A switch
 * gives the business service the other state and the business SDK tells the server at once (its state listener sets
 * the state back when the server refuses it).
 */
class OnlineStateService internal constructor() {

    var businessService: OnlineStateBusinessService? = null
        private set

    fun setBusinessService(service: OnlineStateBusinessService) {
        businessService = service
    }

    fun switchOnlineState(service: OnlineStateBusinessService) {
        service.state = if (service.isOnline) OnlineStateBusinessServiceProvider.STATE_OFFLINE
        else OnlineStateBusinessServiceProvider.STATE_ONLINE
        BusinessSdk.getInstance().reportState()
    }
}

private val onlineStateService = OnlineStateService()

fun getOnlineStateService(): OnlineStateService = onlineStateService
