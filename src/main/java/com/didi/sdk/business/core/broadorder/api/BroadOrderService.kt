package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery

/** The broad-order module: set up at the app's start. */
class BroadOrderService private constructor() {

    /** The cached broad order is checked again each time the app comes to the foreground. */
    fun init(config: BroadOrderBusinessConfig) {
        AppStateService.getInstance().registerForegroundStateChangeListener(BroadOrderRecovery())
    }

    companion object {
        private val INSTANCE = BroadOrderService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
