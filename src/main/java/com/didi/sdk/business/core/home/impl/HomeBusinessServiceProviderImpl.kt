/*
 * Registers this class as the HomeBusinessServiceProvider implementation through the
 * ServiceProvider annotation, handing out the home fragment and asking HomeCardManager to show a
 * card.
 */
package com.didi.sdk.business.core.home.impl

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.HomeCardManager
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {

    /**
     * Builds a new HHHomeFragment on every call; nothing is cached here.
     */
    override fun getHHHomeFragment(): Fragment {
        return HHHomeFragment()
    }

    override fun requestListenOrderGuide() {
        // card type of the listen-order guide
        HomeCardManager.showCard(32)
    }

}
