package com.peltelin.driver.other.privacy

import android.content.Context
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication

/** The driver's agreement, as the privacy protocol page kept it in the app's preferences. */
@ServiceProvider(PrivacyProtocolServiceProvider::class)
class PrivacyProtocolServiceProviderImpl : PrivacyProtocolServiceProvider {

    override fun isSigned() = HHDriverApplication.getInstance()
            .getSharedPreferences("hh_privacy_protocol", Context.MODE_PRIVATE).getBoolean("signed", false)
}
