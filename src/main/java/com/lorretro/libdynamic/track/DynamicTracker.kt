package com.lorretro.libdynamic.track

object DynamicTracker {

    /** Where the dynamic framework's events go. */
    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)
        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
