/*
 * Holds three integer switches read from the experiment parameters of the
 * "kfdriver_privacy_remove_params" toggle, exposed as booleans that are true only when the value
 * is exactly 1. Init fetches the toggle, registering a listener that re-reads all three values on
 * change, then applies the current toggle at once. Each refresh also logs the values.
 */
package com.didi.sdk.foundation.net.hundredfiftyiqgnle

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Toggles
import com.didichuxing.apollo.sdk.IToggle

object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"

    /**
     * 是否允许旧版隐私合规去除参数逻辑
     */
    private var allowOldPrivacyParamRemove: Int = 0

    /**
     * 是否允许旧版隐私合规去除Header逻辑
     */
    private var allowOldPrivacyHeaderRemove: Int = 0

    /**
     * 是否允许新版隐私合规开关
     */
    private var allowNewPrivacy: Int = 0

    fun isAllowOldPrivacyParamRemove(): Boolean {
        return allowOldPrivacyParamRemove == 1
    }

    fun isAllowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    fun isAllowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    init {
        val toggle = AbManager.getInstance().getToggle(
            "kfdriver_privacy_remove_params", Toggles.OnToggleChangedListener { refreshConfig(it) }
        )
        refreshConfig(toggle)
    }

    /**
     * Called both from init and from the toggle listener. A missing parameter reads as 0, so the
     * matching check returns false.
     */
    private fun refreshConfig(toggle: IToggle) {

        allowOldPrivacyParamRemove = toggle.experiment.getParam("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove =
            toggle.experiment.getParam("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.experiment.getParam("allow_new_privacy", 0)

        Logger.getInstance().info(
            TAG, "privacy params remove apollo: allow_old_privacy_param_remove="
                    + allowOldPrivacyParamRemove +
                    ", allow_old_privacy_header_remove=" + allowOldPrivacyHeaderRemove +
                    ", allow_new_privacy=" + allowNewPrivacy
        )

    }
}
