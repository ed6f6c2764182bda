/*
 * Singleton function that returns a new, empty mutable list of EndChargeDelayBehaviorMonitor
 * detectors on each call.
 */
package com.peltelin.driver.order_serving.serving.util

internal object EndChargeDelayBehaviorMonitor_detectorsClosure2 : () -> MutableList<EndChargeDelayBehaviorMonitor.Detector> {
    override fun invoke(): MutableList<EndChargeDelayBehaviorMonitor.Detector> {
        return mutableListOf()
    }
}
