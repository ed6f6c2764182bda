package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** The notification of the push connection's foreground service in each of its states. */
@ServiceProviderInterface
interface PushNotificationProvider {

    fun createForPushConnecting(): Notification?

    fun createForPushConnected(): Notification?

    fun createForPushDisconnected(): Notification?
}
