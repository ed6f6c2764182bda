package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils

/** Watches the driver for delaying the end of the charge after the trip; each behaviour seen is broadcast. */
class EndChargeDelayBehaviorMonitor {

    /** Sees one kind of delaying behaviour. */
    interface Detector

    val detectors: MutableList<Detector> = EndChargeDelayBehaviorMonitor_detectorsClosure2()

    /** Broadcasts [ACTION_BEHAVIOR] with the behaviour in extra "behavior". */
    fun report(behavior: Int) {
        val fill = EndChargeDelayBehaviorMonitorHundredfiftytpjifofp2Closure(behavior)
        LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_BEHAVIOR) { fill(it) }
    }

    companion object {
        const val ACTION_BEHAVIOR = "action_end_charge_delay_behavior"
    }
}
