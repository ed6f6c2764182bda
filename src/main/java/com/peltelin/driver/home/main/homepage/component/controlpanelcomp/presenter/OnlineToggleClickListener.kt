/*
 * Shared click listener that switches the online state through the online-state service, passing
 * it the current business service.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.view.View
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.getOnlineStateService
import com.peltelin.driver.util.ClickUtils

object OnlineToggleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps that ClickUtils reports as too fast are dropped before any switch request is made.
        if(ClickUtils.isFastClick()){
            return
        }
        getOnlineStateService().switchOnlineState(
            OnlineStateBusinessServiceProvider.getBusinessService()
        )
    }
}
