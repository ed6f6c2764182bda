package com.peltelin.driver.app.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.NavigationServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** Opens links in the device's browser. */
@ServiceProvider(NavigationServiceProvider::class)
class NavigationServiceProviderImpl : NavigationServiceProvider {

    override fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
