package com.peltelin.driver.app.third.address

import android.app.Application
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.sdk.address.AddressApi
import com.sdk.address.AddressSdk
import com.sdk.poibase.PerfTracker

/** The address SDK: made at the start (a cold start of the map's timeline), told when the driver signs out. */
object AddressInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private lateinit var app: Application

    /** The address SDK's pages and requests for the app's parts. */
    lateinit var addressApi: AddressApi
        private set

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        PerfTracker.getInstance().setLaunchType(PerfTracker.KEY_COLD)
        addressApi = AddressSdk.createAddress(app)
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) AddressSdk.logout(app)
    }
}
