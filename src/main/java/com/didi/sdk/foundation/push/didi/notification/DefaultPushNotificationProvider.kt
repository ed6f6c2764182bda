/*
 * Builds the foreground notifications for three push link states: connecting, connected and
 * disconnected. Each method asks the push config callback for a custom title and uses it when
 * StringUtils.isEmpty rejects it as empty; otherwise it falls back to a bundled string resource.
 * All three share getNotificationConfigProvider, which is looked up again on every call, so a
 * provider set or swapped later is seen by the next notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.StringUtils

open class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun createForPushConnecting(): Notification? {
        val notificationConfigProvider = getNotificationConfigProvider()
        // The title getter is called again to build the notification, and the !! throws if that
        // second call returns null.
        return if (!StringUtils.isEmpty(notificationConfigProvider?.getPushConnectingTitle())) {
            NotificationUtil.createNotification(notificationConfigProvider?.getPushConnectingTitle()!!, false)
        } else {
            // 取默认值
            NotificationUtil.createNotification(R.string.push_notification_connecting_content, false)
        }
    }

    override fun createForPushConnected(): Notification? {
        val notificationConfigProvider = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(notificationConfigProvider?.getPushConnectedTitle())) {
            NotificationUtil.createNotification(notificationConfigProvider?.getPushConnectedTitle()!!, false)
        } else {
            // 取默认值
            NotificationUtil.createNotification(R.string.push_notification_connected_content, false)
        }
    }

    override fun createForPushDisconnected(): Notification? {
        val notificationConfigProvider = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(notificationConfigProvider?.getPushDisconnectedTitle())) {
            NotificationUtil.createNotification(notificationConfigProvider?.getPushDisconnectedTitle()!!, false)
        } else {
            // 取默认值
            NotificationUtil.createNotification(R.string.push_notification_offline_content, false)
        }
    }

    /**
     * Walks the PushService singleton to its push config, then to the config's callback, then to
     * the callback's provider. A null at any step yields null, which sends every caller to its
     * default string resource.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        val pushService = PushService.getInstance()
        val pushConnection =
            pushService.getPushConfig()
        val notificationConfigProvider: PushConfig.NotificationConfigProvider? =
            pushConnection?.callback?.getNotificationConfigProvider()
        return notificationConfigProvider
    }



}
