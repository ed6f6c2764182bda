/*
 * Decides whether spoken message playback is intercepted by checking three conditions in order and
 * returning true at the first that holds.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.Validator

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {

    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // The context-based emergency check wins outright, whatever the isEmergencyType argument
        // is.
        if (Validator.isEmergencyType(ContextProviderService.getInstance().appContext)) {
            return true
        }
        // While serving an order, speech is intercepted unless the flag is set
        if (OrderServingService.getInstance().isServing && !isEmergencyType) {
            return true
        }

        // Reached only when no earlier check returned. It intercepts only when the driver is
        // offline and Validator.isAllowedToSpeak is false, so an online driver gets false here.
        return !OnlineStateBusinessService.getInstance().isOnline && !Validator.isAllowedToSpeak(ContextProviderService.getInstance().appContext)
    }
}
