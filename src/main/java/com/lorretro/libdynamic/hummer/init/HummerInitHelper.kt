package com.lorretro.libdynamic.hummer.init

import com.didi.hummer.HummerSDK
import com.didi.hummer.lorrorix.HummerModules
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.log.DynamicLogger

object HummerInitHelper {

    /** Sets up Hummer: each new Hummer context gets the app's components and their JS classes. */
    fun initialize(config: KfDynamicConfig) {
        HummerSDK.init { HummerModules.register(it) }
        DynamicLogger.log("HummerInitHelper", "Hummer set up for ${config.application?.packageName}")
    }
}
