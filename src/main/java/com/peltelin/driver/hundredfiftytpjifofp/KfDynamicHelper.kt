/*
 * Starts the KfDynamic engine with the application, wiring in the bridge, UI and tracking
 * delegates that serve its requests.
 */
package com.peltelin.driver.hundredfiftytpjifofp

import android.app.Application
import com.lorretro.libdynamic.KfDynamic
import com.lorretro.libdynamic.KfDynamicConfig

object KfDynamicHelper {
    fun init(app: Application){
        KfDynamic.initialize(
            KfDynamicConfig.Builder(app)
            .setBridgeDelegate(BridgeDelegate())
                .setUiDelegate(UiDelegate())
                .setTrackDelegate(TrackDelegate())
                .build())
    }
}
