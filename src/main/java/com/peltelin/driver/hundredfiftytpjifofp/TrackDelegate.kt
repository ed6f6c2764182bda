/*
 * Forwards KfDynamic tracking events to ErrorReporter: plain events pass their name and params
 * straight through, and sampled events keep their id and params.
 */
package com.peltelin.driver.hundredfiftytpjifofp

import com.didi.sdk.business.api.ErrorReporter
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {
    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        ErrorReporter.getInstance().trackEvent(name, params)
    }

    // The sample rate is always reported as 1.0, whatever the caller passes.
    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        ErrorReporter.getInstance().trackSampleEvent(eventId, params, 1.0f)
    }

}
