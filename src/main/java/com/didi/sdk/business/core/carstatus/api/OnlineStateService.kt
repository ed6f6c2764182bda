package com.didi.sdk.business.core.carstatus.api

/** Switches the driver online and offline; bound at the start to the business service that keeps the state. */
class OnlineStateService internal constructor() {

    var businessService: OnlineStateBusinessService? = null
        private set

    fun setBusinessService(service: OnlineStateBusinessService) {
        businessService = service
    }
}

private val onlineStateService = OnlineStateService()

fun getOnlineStateService() = onlineStateService
