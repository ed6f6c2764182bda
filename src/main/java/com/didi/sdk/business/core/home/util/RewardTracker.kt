package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ErrorReporter

/** Tracking of the home page's rewards and order rights. */
object RewardTracker {

    /** A tap on "all" of the reward list. */
    @JvmStatic
    fun trackClick() {
        ErrorReporter.getInstance().trackEvent("hh_reward_list_all_ck", emptyMap<String, Any>())
    }

    /** A tap on the order rights. */
    @JvmStatic
    fun trackRights(privilegeType: Int?, hasRight: Int?) {
        ErrorReporter.getInstance().trackEvent("hh_rights_ck", mapOf("privilege_type" to privilegeType, "has_right" to hasRight))
    }
}
