/*
 * Initializes the upgrade service with a config found for the application. When that lookup
 * returns null, it uses a built-in adapter instead. The adapter reports a fixed host and a factory
 * that builds a loading dialog over whichever activity is current when create is called.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UpgradeConfigService
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import kotlin.jvm.JvmStatic

object UpgradeInitHelper {

    /**
     * This is the host reported only by the built-in config, which is used when no config is found
     * for the app.
     */
    const val API_HOST = "https://apm.driver-platform.example"

    @JvmStatic
    fun init(app: Application) {
        // A config supplied for this app takes precedence over the built-in one
        val config = UpgradeConfigService.getInstance().getUpgradeConfig(app)
        if (config != null) {
            UpgradeService.getInstance().init(config)
        } else {
            UpgradeService.getInstance().init(UpgradeConfigImpl())
        }
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }
    }

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val activity = ContextProviderService.getInstance().currentActivity
            // When ActivityUtils reports the current activity invalid, no dialog is built and null
            // goes back to the caller.
            if (ActivityUtils.isActivityInvalid(activity)) return null
            return com.didi.sdk.tools.widgets.loading.LoadingDialog.create(
                activity!!, "", false
            )
        }
    }
}
