package com.peltelin.driver.app.third.passport

import android.app.Application
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.PrivacyProtocolService
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction
import com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle.DriverLoginSdk
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginFacade
import com.peltelin.driver.app.AppSession

/** The login SDK: the app's key, the session that hears of sign-ins, the driver's privacy agreement and the app's laws. */
object PassportInitHelper {

    private const val ACCESS_KEY = "hh_driver"

    @JvmStatic
    fun init(app: Application) {
        DriverLoginSdk.initLoginSdk(app)
        DriverLoginSdk.setAccessKey(ACCESS_KEY)
        DriverLoginSdk.setLoginListener(AppSession)
        LoginFacade.getSetup().setPrivacyStateListener { PrivacyProtocolService.getInstance().isSigned }
        FlavorPassportAction.refreshLawUrls(DriverInfoService.getInstance().lawList.map { ILoginConfigApi.Law(it.name, it.url) })
    }
}
