/*
 * The login SDK's session answers uid, phone and ticket. DriverInfoPrefs answers car level, city,
 * role and city count, and ImConfigPrefs answers the driver id; AppSession fills both on sign-in
 * and clears them on sign-out. Listeners are told through notifyLoginStateChanged, which
 * AppSession calls after its writes.
 */
package com.peltelin.driver.app.service

import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.app.HHDriverApplication
import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in driver: the session of the login SDK, and the driver's data that the login by ticket kept (nothing while signed out). */
@ServiceProvider(DriverInfoServiceProvider::class)
class DriverInfoServiceProviderImpl : DriverInfoServiceProvider {

    /**
     * addIfAbsent below keeps each listener to a single entry, so a listener added twice is told
     * once.
     */
    private val listeners = CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener>()
    /**
     * Set by init; getInitConfig throws if it is called before init.
     */
    private lateinit var initConfig: DriverInfoServiceInitConfig

    /**
     * The prefs are fetched again on each read, through HHDriverApplication.
     */
    private val driverInfo get() = DriverInfoPrefs.getInstance(HHDriverApplication.getInstance())

    override fun init(config: DriverInfoServiceInitConfig) {
        initConfig = config
    }

    override fun getInitConfig() = initConfig

    override fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.addIfAbsent(listener)
    }

    override fun notifyLoginStateChanged(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }

    /**
     * An empty stored car type is reported as null.
     */
    override fun getCarLevel(): String? = driverInfo.carType.ifEmpty { null }

    override fun getRegisteredCity(): String? = driverInfo.getString(DriverInfoPrefs.driverCityIdKey, null)

    /** Admitted: the login kept the driver's role, and it is a driver's. */
    override fun getAccessState() = DriverInfoServiceProvider.AccessState(
            driverInfo.contains(DriverInfoPrefs.driverRoleKey) && driverInfo.driverRole == DriverInfoPrefs.roleDriver)

    /**
     * 0 when no count was kept.
     */
    override fun getLocalCityCount(): Int = driverInfo.getInt(DriverInfoPrefs.localCityCountKey, 0)

    /** The driver's id. */
    override fun getPid(): String? = ImConfigPrefs.getInstance(HHDriverApplication.getInstance()).driverId.takeIf { it != "0" }

    /**
     * This and the two getters below read the login SDK's session, not the prefs, so they follow
     * the session even while the prefs are empty.
     */
    override fun getUid(): String? = LoginFacade.getLoginInfo().accountId

    override fun getPhone(): String? = LoginFacade.getLoginInfo().phone

    override fun getTicket(): String? = LoginFacade.getLoginInfo().token
}
