package com.lorretro.libdynamic.registry

import com.didi.casper.core.hundredfiftyiqgnle.CasperSdkConfig

/** The engines' configs the app started the framework with. */
object DynamicRegistry {

    private var casperConfig: CasperSdkConfig? = null
    private var hummerBundle: String? = null

    fun setCasperConfig(config: CasperSdkConfig?) {
        casperConfig = config
    }

    fun setHummerConfig(bundle: String?) {
        hummerBundle = bundle
    }
}
