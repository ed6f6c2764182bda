/*
 * Tells the business SDK which Activity class launches the app and which Activity is on top. The
 * top one is read from HHDriverApplication's last resumed Activity.
 */
package com.peltelin.driver.app.service

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.HHDriverApplication

/** The launcher is the home page; the app starts over on it too. */
@ServiceProvider(ActivityServiceProvider::class)
class ActivityServiceProviderImpl : ActivityServiceProvider {

    override fun getLauncherPageClz() = MainActivity::class.java

    override fun getInnerLauncherPageClz() = MainActivity::class.java

    /**
     * Null when nothing has been resumed yet, or when the last resumed Activity is not a
     * FragmentActivity.
     */
    override fun getTopActivity(): FragmentActivity? = HHDriverApplication.getInstance().currentActivity as? FragmentActivity
}
