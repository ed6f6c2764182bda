package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LogService

/** Log of the push connection. */
object PushLogger {

    @JvmStatic
    fun log(tag: String, msg: String) = LogService.getInstance().debug(tag, msg)
}
