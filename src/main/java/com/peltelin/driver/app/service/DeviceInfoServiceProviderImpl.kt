package com.peltelin.driver.app.service

import android.os.Build
import com.didi.sdk.business.api.DeviceInfoServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(DeviceInfoServiceProvider::class)
class DeviceInfoServiceProviderImpl : DeviceInfoServiceProvider {

    override fun getModel(): String = Build.MODEL
}
