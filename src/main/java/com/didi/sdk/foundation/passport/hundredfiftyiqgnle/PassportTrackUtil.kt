/*
 * Forwards logout analytics to the shared ErrorReporter singleton as a tracked event or a bare
 * report.
 */
package com.didi.sdk.foundation.passport.hundredfiftyiqgnle

import com.didi.sdk.business.api.ErrorReporter

class PassportTrackUtil {

    companion object{

        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // When params is omitted, the map still holds its key with a null value.
            ErrorReporter.getInstance().trackEvent("tech_kickoff_report", mapOf("scene" to scene, "params" to params))
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            ErrorReporter.getInstance().report("hh_driver_login_en")
        }
    }
}
