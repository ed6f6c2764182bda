/*
 * Function object that puts its behavior code on a given Intent under the extra key "behavior" and
 * returns that same Intent.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Intent

internal class EndChargeDelayBehaviorMonitorHundredfiftytpjifofp2Closure(private val behaviorEnum: Int) :
    (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        intent.putExtra("behavior", behaviorEnum)
        return intent
    }
}
