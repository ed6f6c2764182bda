package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.Logger

/** Log of the push connection. */
object PushLogger {

    @JvmStatic
    fun log(tag: String, msg: String) = Logger.getInstance().info(tag, msg)
}
