package com.peltelin.driver.app

import android.app.Activity
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.PassportTrackUtil
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.listener.LoginListeners

/** The driver's login session as the login SDK keeps it; its sign-in and sign-out reach the login state's listeners. */
object AppSession : LoginListeners.LoginListener {

    /** The session's token; empty while signed out. */
    @JvmStatic
    fun getToken(): String = LoginFacade.getLoginInfo().token ?: ""

    override fun onSuccess(activity: Activity, token: String) {
        DriverInfoService.getInstance().notifyLoginStateChanged(true)
    }

    override fun onLogout() {
        PassportTrackUtil.trackLogoutSucceedEvent()
        DriverInfoService.getInstance().notifyLoginStateChanged(false)
    }
}
