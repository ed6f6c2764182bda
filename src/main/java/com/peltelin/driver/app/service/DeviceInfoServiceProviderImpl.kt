/*
 * Gives the device's model from Build, and uses the Settings.Secure ANDROID_ID as its ddfp.
 */
package com.peltelin.driver.app.service

import android.os.Build
import android.provider.Settings
import com.didi.sdk.business.api.DeviceInfoServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication

@ServiceProvider(DeviceInfoServiceProvider::class)
class DeviceInfoServiceProviderImpl : DeviceInfoServiceProvider {

    override fun getModel(): String = Build.MODEL

    /**
     * Settings.Secure.getString returns null when the value is absent.
     */
    override fun getDdfp(): String? =
            Settings.Secure.getString(HHDriverApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
}
