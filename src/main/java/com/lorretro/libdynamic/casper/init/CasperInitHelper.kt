/*
 * Initializes the Casper SDK from a KfDynamicConfig. It builds an SDK config and sets up the
 * engine environment, then initializes the Hummer module and registers the app's handlers for the
 * base, network, fragment and page protocols. Next it starts loading the cache without waiting for
 * it, and subscribes to activity-stack changes when an application is present. Environment setup
 * comes before any handler registration.
 */
package com.lorretro.libdynamic.casper.init

import android.app.Application
import android.content.Context
import android.util.SparseArray
import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.didi.casper.core.base.protocol.CasperPageProtocol
import com.didi.casper.core.business.BusinessPreview
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.fragment.CasperFragmentProtocol
import com.didi.casper.core.hundredfiftyiqgnle.CasperNetConfig
import com.didi.casper.core.hundredfiftyiqgnle.CasperSdkConfig
import com.didi.casper.core.loader.cache.CacheLoader
import com.didi.casper.core.network.protocol.CasperNetworkProtocol
import com.didi.casper.hummermodule.HummerModule
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.CasperBaseProtocolImpl
import com.lorretro.libdynamic.casper.CasperNetworkImpl
import com.lorretro.libdynamic.casper.CasperPageProtocolImpl
import com.lorretro.libdynamic.casper.QUCasperNavigationProtocolImpl
import com.lorretro.libdynamic.lifecycle.ActivityStackListener
import com.lorretro.libdynamic.lifecycle.ActivityStackMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {
    @JvmStatic
    fun init(config: KfDynamicConfig){
        val engine = CasperSDKEngine
        // config.application must be non-null here, because casting null to the non-null Context
        // type throws. A missing casperOptions or casperHost becomes an empty host string.
        val casperConfig = CasperSdkConfig(
            config.application as Context,
            CasperNetConfig(
                casperHost = config.casperOptions?.casperHost ?: ""
            )
        )
        engine.initSDKEnvironmentWithConfig(casperConfig)
        HummerModule().init()
        // Only the base and page handlers receive the config; each handler is keyed by the
        // protocol class passed beside it.
        engine.registerHandler(CasperBaseProtocolImpl(config), CasperBaseProtocol::class.java)
        engine.registerHandler(CasperNetworkImpl(), CasperNetworkProtocol::class.java)
        // The navigation implementation is registered under the fragment protocol key, so lookups
        // for CasperFragmentProtocol resolve to it.
        engine.registerHandler(
            QUCasperNavigationProtocolImpl(),
            CasperFragmentProtocol::class.java
        )
        engine.registerHandler(CasperPageProtocolImpl(config), CasperPageProtocol::class.java)
        // GlobalScope ties the cache load to no lifecycle, so init returns before CacheLoader.load
        // finishes.
        GlobalScope.launch(context = Dispatchers.Main) {
            CacheLoader.load()
        }

        config.application?.let {
            ActivityStackMonitor.instance.register(it,object : ActivityStackListener{
                override fun onActivityChanged(
                    stack: SparseArray<String>,
                    isRestored: Boolean
                ) {
                    // Only stack changes that are not restorations reach this branch.
                    if (!isRestored) {
                        // The launched coroutine has no work to do
                        GlobalScope.launch(context = Dispatchers.Main) {
                        }
                    }
                }

            })
        }
    }

    /**
     * Launches a preview download on the main dispatcher, giving it a lambda that builds a new
     * request model each time it is called.
     */
    private fun casperCardsPreviewDownload(){
        GlobalScope.launch(context = Dispatchers.Main) {
            BusinessPreview.downloadPreview {
                CACasperPreviewRequestModel()
            }
        }
    }
}
