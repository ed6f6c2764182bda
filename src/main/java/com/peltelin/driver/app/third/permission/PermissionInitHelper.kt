/*
 * Initializes PermissionManager with the application, type 2 and a callback. When the manager
 * reports ready, the callback hands the online-state service the business service obtained from
 * its provider.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.getOnlineStateService
import kotlin.jvm.JvmStatic

object PermissionInitHelper {
    @JvmStatic
    fun init(app: Application) {
        PermissionManager.getInstance().init(
            PermissionConfig.Builder()
                .context(app)
                .setType(2)
                .setCallback(object : PermissionConfig.Callback {
                    // The business service is attached only here, so it stays unset until onReady
                    // fires.
                    override fun onReady() {
                        getOnlineStateService().setBusinessService(OnlineStateBusinessServiceProvider.getBusinessService())
                    }
                })
                .build()
        )
    }
}
