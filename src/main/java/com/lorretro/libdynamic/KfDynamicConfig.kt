/*
 * Builds the framework's start-up settings through the Builder. The Builder requires an
 * Application and takes optional bridge, UI and track delegates. build() passes them to the
 * private constructor, so instances come only from the Builder. The log and engine options are not
 * part of the Builder: build() leaves them null, and they are set later as vars on the built
 * instance. CasperBaseProtocolImpl reads trackDelegate from the instance to send Casper's events.
 */
package com.lorretro.libdynamic

import android.app.Application
import com.didi.casper.core.dialog.CasperDialogContainerViewDelegate
import com.didi.casper.core.hundredfiftyiqgnle.CasperSdkConfig
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.track.DynamicTracker

/** What the dynamic framework (Hummer and Casper) starts with: the app, its delegates, and the options of each engine. */
class KfDynamicConfig private constructor(
        val application: Application?,
        val bridgeDelegate: DynamicBridge.BridgeDelegate?,
        val uiDelegate: CasperDialogContainerViewDelegate?,
        val trackDelegate: DynamicTracker.TrackerDelegate?
) {
    /**
     * This and the three below stay null until set on the instance after build().
     */
    var logConfig: DynamicLogger.LogConfig? = null
    var casperInitConfig: CasperInitConfig? = null
    var hummerConfig: HummerConfig? = null
    var casperOptions: CasperOptions? = null

    class CasperInitConfig(val casperConfig: CasperSdkConfig?)

    class HummerConfig(val hummerBundle: String?)

    class CasperOptions(val casperHost: String?)

    /**
     * Each setter returns this Builder through apply, so the calls chain. A setter that is never
     * called leaves its delegate null.
     */
    class Builder(private val application: Application) {
        private var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        private var uiDelegate: CasperDialogContainerViewDelegate? = null
        private var trackDelegate: DynamicTracker.TrackerDelegate? = null

        fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }

        fun setUiDelegate(delegate: CasperDialogContainerViewDelegate) = apply { uiDelegate = delegate }

        fun setTrackDelegate(delegate: DynamicTracker.TrackerDelegate) = apply { trackDelegate = delegate }

        /**
         * Reads the delegates as they are at the moment of the call, so calling a setter again and
         * then build() again gives a new config with the new delegate.
         */
        fun build() = KfDynamicConfig(application, bridgeDelegate, uiDelegate, trackDelegate)
    }
}
