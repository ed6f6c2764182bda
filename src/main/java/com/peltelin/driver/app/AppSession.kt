/*
 * Listens to the login SDK. onSuccess trades the SDK's token for the driver's record, writes it
 * into DriverLoginSdk, ImConfigPrefs and DriverInfoPrefs, and only then announces sign-in.
 * onLogout clears the two prefs before announcing sign-out. Because the stores are written first
 * in both paths, DriverInfoService's listeners read the new state when they run.
 */
package com.peltelin.driver.app

import android.app.Activity
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ErrorHandler
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.PassportTrackUtil
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle.DriverLoginSdk
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.listener.LoginListeners

/**
 * The driver's login session as the login SDK keeps it. A sign-in logs in to the driver API by the session's ticket
 * and keeps the driver it answers; sign-in and sign-out then reach the login state's listeners.
 */
object AppSession : LoginListeners.LoginListener {

    /** The session's token; empty while signed out. */
    @JvmStatic
    fun getToken(): String = LoginFacade.getLoginInfo().token ?: ""

    /**
     * The callback keeps the activity so that a failed login can reopen the sign-in page over it.
     */
    override fun onSuccess(activity: Activity, token: String) {
        LoginRelativeBiz().doLoginByTicket(token, null, object : NetRequestCallbackAdapter<LoginResponse>() {
            override fun onReceiveResponse(id: String?, result: LoginResponse?) {
                // A reply without data is handled as an error, and the reply itself is passed on
                // so that its errmsg can be shown.
                val driver = result?.data ?: return onReceiveError(id, result)
                keep(driver)
                // Runs after keep, so the prefs already hold the new driver when listeners are
                // told.
                DriverInfoService.getInstance().notifyLoginStateChanged(true)
            }

            /** The driver stays signed out, on the sign-in page. */
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                DriverLoginSdk.clearLoginCache()
                // errmsg is null when no response arrived at all.
                ErrorHandler.getInstance().showError(response?.errmsg)
                DriverLoginSdk.startLoginPageSafe(activity)
            }
        })
    }

    private fun keep(driver: LoginResponse.Driver) {
        DriverLoginSdk.setUid(driver.uid)
        DriverLoginSdk.setDriverId(driver.driverId)
        DriverLoginSdk.setPhone(driver.phone)
        val app = HHDriverApplication.getInstance()
        // The id is stored as a string. A driverId of 0 becomes "0", which
        // DriverInfoServiceProviderImpl.getPid reads as no id.
        ImConfigPrefs.getInstance(app).setDriver(driver.phone, driver.driverId.toString())
        DriverInfoPrefs.getInstance(app).apply {
            // Clearing first means that no field kept for an earlier driver survives into this
            // one.
            clearAll()
            putString(DriverInfoPrefs.driverNameKey, driver.name)
            putString(DriverInfoPrefs.carTypeKey, driver.carLevel)
            putString(DriverInfoPrefs.driverCityIdKey, driver.cityId)
            putString(DriverInfoPrefs.driverCityNameKey, driver.cityName)
            putInt(DriverInfoPrefs.driverRoleKey, driver.role)
            putInt(DriverInfoPrefs.localCityCountKey, driver.localCityCount)
        }
    }

    /**
     * Clears the same two prefs that keep wrote. DriverLoginSdk's uid, driver id and phone are not
     * reset here.
     */
    override fun onLogout() {
        val app = HHDriverApplication.getInstance()
        DriverInfoPrefs.getInstance(app).clearAll()
        ImConfigPrefs.getInstance(app).setDriver(null, null)
        PassportTrackUtil.trackLogoutSucceedEvent()
        DriverInfoService.getInstance().notifyLoginStateChanged(false)
    }
}
