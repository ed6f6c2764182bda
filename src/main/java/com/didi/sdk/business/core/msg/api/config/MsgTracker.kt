package com.didi.sdk.business.core.msg.api.config

/** The app's tracking of the message center. */
object MsgTracker {

    interface ITrackerDelegate

    private var tracker: ITrackerDelegate? = null

    @JvmStatic
    fun setTracker(tracker: ITrackerDelegate?) {
        this.tracker = tracker
    }
}
