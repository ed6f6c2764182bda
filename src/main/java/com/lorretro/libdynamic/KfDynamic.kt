/*
 * Applies a KfDynamicConfig in one pass: it sets the logger config, the bridge delegate and the
 * Casper and Hummer registry configs, then runs the Hummer and Casper init helpers.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.hummer.init.HummerInitHelper
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.registry.DynamicRegistry

object KfDynamic {

    /**
     * 动态化入口方法
     *
     */
    fun initialize(config: KfDynamicConfig){
        DynamicLogger.setLogConfig(config.logConfig)

        DynamicBridge.bridgeDelegate = config.bridgeDelegate

        // A null casperInitConfig or hummerConfig passes null into the registry setter.
        DynamicRegistry.setCasperConfig(config.casperInitConfig?.casperConfig)

        DynamicRegistry.setHummerConfig(config.hummerConfig?.hummerBundle)

        HummerInitHelper.initialize(config)
        CasperInitHelper.init(config)

    }
}
