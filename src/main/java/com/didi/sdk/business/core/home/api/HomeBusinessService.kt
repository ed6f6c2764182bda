package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment
import com.didichuxing.foundation.spi.ServiceLoader

/** Facade of the home business: reaches its provider through the SPI registry. */
class HomeBusinessService private constructor() {

    private val provider: HomeBusinessServiceProvider? =
            ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()

    fun createHomeFragment(): Fragment? = provider?.getHHHomeFragment()

    companion object {
        private val INSTANCE by lazy { HomeBusinessService() }

        @JvmStatic
        fun getInstance(): HomeBusinessService = INSTANCE
    }
}
