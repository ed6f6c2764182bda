/*
 * Gives the business SDK the Application and the Activities that HHDriverApplication tracks.
 */
package com.peltelin.driver.app.service

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication

@ServiceProvider(ContextProviderServiceProvider::class)
class ContextProviderServiceProviderImpl : ContextProviderServiceProvider {

    /**
     * The last resumed Activity, which may already be paused. Null before the first resume and
     * after that Activity is destroyed.
     */
    override fun getCurrentActivity(): Activity? = HHDriverApplication.getInstance().currentActivity

    override fun getApp(): Application = HHDriverApplication.getInstance()

    /**
     * Null before any MainActivity is made, and once it has been collected.
     */
    override fun getHomePage(): FragmentActivity? = HHDriverApplication.getInstance().homePage
}
