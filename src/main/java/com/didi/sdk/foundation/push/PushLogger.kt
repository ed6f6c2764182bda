package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.PushService

/** Log of the push connection, and who it signs in as: the push server, the app, the driver's ticket. */
object PushLogger {

    val host: String get() = PushService.getInstance().pushConfig?.pushHost.orEmpty()

    val appId: String get() = AppInfoService.getInstance().appId.orEmpty()

    val ticket: String get() = DriverInfoService.getInstance().ticket.orEmpty()

    @JvmStatic
    fun log(tag: String, msg: String) = Logger.getInstance().info(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Logger.getInstance().error(tag, msg, null)
}
