package com.didi.sdk.foundation.push.didi

import com.didi.sdk.push.PushClient

/** Whether the push connection is up (what its notification shows, whatever state it was last told). */
object DidiPushSwitch {

    val isEnabled: Boolean get() = PushClient.getClient().isConnected
}
