package com.didi.sdk.foundation.push.didi.connection

/** Of the push connection's state. */
interface PushConnStateListener {

    /** The end of an attempt to get the connection back. */
    interface Callback {
        fun onSuccess()

        fun onError(errno: Int)
    }
}
