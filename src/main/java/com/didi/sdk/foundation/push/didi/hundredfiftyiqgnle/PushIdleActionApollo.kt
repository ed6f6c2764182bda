/*
 * Gates idle-time push work behind a remote toggle and whitelists of device brands and models.
 * refreshConfig copies the toggle's allow flag, back time and two comma-separated lists into
 * fields. allowIdleAction checks the flag first, then matches the current device against both
 * lists.
 */
package com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.Logger
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfoCollector

import kotlin.jvm.JvmStatic

/**
 * Apollo switch deciding whether push work may wait for the main thread to be idle,
 * limited to whitelisted device brands and models.
 */
object PushIdleActionApollo {
    private const val TAG = "PushIdleActionApollo"
    private var idleActionAllowed = false
    private const val WHITE_ALL_DEFAULT = "all"
    private const val DEFAULT_BACK_TIME_MS = 5_000

    private var backTimeMs = DEFAULT_BACK_TIME_MS

    private val whiteBrands = HashSet<String>()

    private val whiteModels = HashSet<String>()


    init {
        // The config is applied once at initialization, and again each time the callback hands
        // over a toggle.
        val toggle = AbManager.getInstance().getToggle("kfdriver_push_idle_action") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        idleActionAllowed = toggle.allow()
        backTimeMs = toggle.getExperiment().getParam("back_time_ms", DEFAULT_BACK_TIME_MS)
        whiteBrands.clear()
        val whiteBrandsStr = toggle.getExperiment().getParam("white_brands", "")
        // Entries are stored as written, with no trimming, so "a, b" stores " b", which would not
        // match the brand "b".
        whiteBrandsStr.split(",").forEach {
            whiteBrands.add(it)
        }
        whiteModels.clear()
        val whiteModelsStr = toggle.getExperiment().getParam("white_models", "")
        whiteModelsStr.split(",").forEach {
            whiteModels.add(it)
        }
        Logger.getInstance().debug(TAG, "push idle action: allow=${idleActionAllowed}, back_time_ms=${backTimeMs}, white_brands=${whiteBrandsStr}, white_models=${whiteModelsStr}")
    }

    @JvmStatic
    fun allowIdleAction(): Boolean {
        if (!idleActionAllowed) {
            Logger.getInstance().debug(TAG, "push idle action not allow")
            return false
        }
        // The entry "all" matches any device, and both checks must pass. For example, brands=all
        // and models=X1 allows model X1 of every brand.
        val isMatchBrand = whiteBrands.contains(WHITE_ALL_DEFAULT)
                || whiteBrands.contains(DeviceInfoCollector.getBrand())
        val isMatchModel: Boolean =  whiteModels.contains(WHITE_ALL_DEFAULT)
                || whiteModels.contains(DeviceInfoCollector.getModel())
        Logger.getInstance().debug(TAG, "isMatchBrand=${isMatchBrand} isMatchModel=${isMatchModel}, current device brand=${DeviceInfoCollector.getBrand()}, current device model=${DeviceInfoCollector.getModel()}")
        return isMatchBrand && isMatchModel
    }

    @JvmStatic
    fun getBackTimeMs() = backTimeMs
}
