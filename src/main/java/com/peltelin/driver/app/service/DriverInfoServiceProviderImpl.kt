package com.peltelin.driver.app.service

import android.content.Context
import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication
import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in driver: the session of the login SDK, and the driver's data in the app's preferences (nothing while signed out). */
@ServiceProvider(DriverInfoServiceProvider::class)
class DriverInfoServiceProviderImpl : DriverInfoServiceProvider {

    private val listeners = CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener>()
    private lateinit var initConfig: DriverInfoServiceInitConfig

    private val prefs get() = HHDriverApplication.getInstance().getSharedPreferences("hh_driver_info", Context.MODE_PRIVATE)

    override fun init(config: DriverInfoServiceInitConfig) {
        initConfig = config
    }

    override fun getInitConfig() = initConfig

    override fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.addIfAbsent(listener)
    }

    override fun notifyLoginStateChanged(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }

    override fun getCarLevel(): String? = prefs.getString("car_level", null)

    override fun getRegisteredCity(): String? = prefs.getString("registered_city", null)

    override fun getAccessState() = DriverInfoServiceProvider.AccessState(prefs.getBoolean("accessed", false))

    override fun getLocalCityCount(): Int = prefs.getInt("local_city_count", 0)

    override fun getPid(): String? = prefs.getString("pid", null)

    override fun getUid(): String? = LoginFacade.getLoginInfo().accountId

    override fun getPhone(): String? = LoginFacade.getLoginInfo().phone

    override fun getTicket(): String? = LoginFacade.getLoginInfo().token
}
