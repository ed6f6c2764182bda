/*
 * Splits links by scheme in openUrl. Any scheme other than http or https goes to SchemeRouter; web
 * links become an ACTION_VIEW intent with no package set, so any app that takes the link may open
 * it.
 */
package com.peltelin.driver.app.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.NavigationServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.SchemeRouter

/** Opens web links in the device's browser, and the app's own links through its scheme router. */
@ServiceProvider(NavigationServiceProvider::class)
class NavigationServiceProviderImpl : NavigationServiceProvider {

    override fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        // Returning route's Unit result ends openUrl for links that are not web links.
        if (uri.scheme != "http" && uri.scheme != "https") return SchemeRouter.getInstance().route(uri)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start the intent.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
