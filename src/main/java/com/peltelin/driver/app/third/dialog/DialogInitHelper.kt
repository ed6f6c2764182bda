/*
 * Hands the dialog service its setup when the app starts: the application, the HH style and a
 * callback object. Every dialog action is then logged, and a tapped button's scheme is opened
 * through the navigation service in the tapping activity.
 */
package com.peltelin.driver.app.third.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogConfig
import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogStyle

/** The app's dialogs are in the HH style; a button's scheme opens as a link. */
object DialogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DialogService.getInstance().init(DialogConfig.build {
            app(app)
            dialogStyle(DialogStyle.HH)
            callback(DialogActions)
        })
    }

    private object DialogActions : DialogConfig.Callback {
        override fun notifyDialogAction(params: Map<String, Any?>) {
            Logger.getInstance().info("DialogInitHelper", "dialog notice $params")
        }

        override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
            // The scheme is passed as it stands; what it opens is up to the navigation service.
            NavigationService.getInstance().openUrl(activity, buttonInfo.scheme)
        }
    }
}
