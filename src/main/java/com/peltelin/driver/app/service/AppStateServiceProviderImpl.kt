/*
 * Adds foreground listeners to HHDriverApplication's list, whose Activity hooks call them with 1
 * or 0.
 */
package com.peltelin.driver.app.service

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication

@ServiceProvider(AppStateServiceProvider::class)
class AppStateServiceProviderImpl : AppStateServiceProvider {

    override fun registerForegroundStateChangeListener(listener: AppStateServiceProvider.ForegroundStateChangeListener) {
        // There is no duplicate check, so the same listener added twice is called twice.
        HHDriverApplication.getInstance().foregroundListeners += listener
    }
}
