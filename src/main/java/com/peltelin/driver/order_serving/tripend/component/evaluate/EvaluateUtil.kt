/*
 * Turns an evaluation option state into a 0 or 1 flag and reports that flag through DriverOmega
 * tracking.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.DriverOmega

class EvaluateUtil {
    companion object {
        /**
         * 埋点
         * @param optionState 1 好评
         * */
        @JvmStatic
        fun handleDriverOmega(optionState: Int) {
            // Only state 1 gives flag 1; state 3 and every other value give 0.
            val omegaFlag = when (optionState) {
                1 -> {
                    1
                }
                3 -> {
                    0
                }
                else -> {
                    0
                }
            }
            DriverOmega.Tracker.trackOptionState(omegaFlag)
        }
    }
}
