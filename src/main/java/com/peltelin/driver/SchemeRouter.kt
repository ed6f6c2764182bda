/*
 * Routes a Uri from the current Activity, or from the app's Context when none is tracked. http and
 * https go to the app's web page; any other scheme becomes an ACTION_VIEW intent limited to this
 * app's package.
 */
package com.peltelin.driver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NavigationService

/** Opens the app's links: web links as a web page, any other scheme with the page of the app that takes it. */
class SchemeRouter private constructor() {

    fun route(uri: Uri) {
        val context = ContextProviderService.getInstance().currentActivity ?: ContextProviderService.getInstance().context
        if (uri.scheme == "http" || uri.scheme == "https") {
            NavigationService.getInstance().openWebPage(context, uri.toString())
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no page in the package takes the intent, a warning is logged in place of a
        // startActivity call.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Logger.getInstance().warn("SchemeRouter", "no page takes $uri", null)
        }
    }

    companion object {
        private val INSTANCE = SchemeRouter()

        @JvmStatic
        fun getInstance(): SchemeRouter = INSTANCE
    }
}
