/*
 * Shows the push connection service's foreground notification for a link state, then sends an
 * online or offline local broadcast. Notification content comes from a provider found through
 * ServiceLoader, or from DefaultPushNotificationProvider if none is registered. While
 * DidiPushSwitch is enabled, the disconnected and connecting paths both redirect to the connected
 * one. While it is disabled, the connected path redirects to connecting. Every state posts under
 * one shared notification id, so each new notification replaces the one before it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.DidiPushSwitch
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didichuxing.foundation.spi.ServiceLoader

class PushConnStateNotification {
	/**
	 * Loaded lazily on first use and kept for this instance's lifetime.
	 */
	private val provider: PushNotificationProvider by lazy {
		ServiceLoader.load(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
	}

	/**
	 * State 1 means connected and -1 means disconnected. Any other value, such as 0, takes the
	 * connecting path.
	 */
	fun show(state: Int, pushConnService: Service) {
		when (state) {
			1 -> {
				showConnectedNotification(pushConnService)
			}
			-1 -> {
				showDisconnectedNotification(pushConnService)
			}
			else -> {
				showConnectingNotification(pushConnService)
			}
		}
	}

	private fun showConnectedNotification(service: Service) {
		// With the switch off, the connecting path runs instead, which posts the connecting
		// notification and broadcasts offline.
		if (!DidiPushSwitch.isEnabled) {
			showConnectingNotification(service)
			return
		}

		val notification = provider.createForPushConnected()
		if (notification != null) {
			try {
				// Unless the AB toggle allows it, the current foreground notification is removed
				// first. When the toggle allows it, startForeground with the same id just replaces
				// the notification that is already showing.
				if (!allowPushNotificationProcessPerf()) {
					PushLogger.log(TAG, "showConnectedNotification: stopForeground")
					service.stopForeground(true)
				}
				PushLogger.log(TAG, "showConnectedNotification: startForeground")
				service.startForeground(notificationId, notification)
			} catch (e: Exception) {
				ErrorReporter.getInstance().report("PushConnStateNotification", e)
				PushLogger.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
			}
		}
		// This runs even when the provider returned no notification.
		sendPushConnectedBroadcast()
	}

	private fun showDisconnectedNotification(service: Service) {
		// With the switch on, this state is shown as connected.
		if (DidiPushSwitch.isEnabled) {
			showConnectedNotification(service)
			return
		}

		val notification = provider.createForPushDisconnected()
		if (notification != null) {
			try {
				if (!allowPushNotificationProcessPerf()) {
					PushLogger.log(TAG, "showDisconnectedNotification: stopForeground")
					service.stopForeground(true)
				}
				PushLogger.log(TAG, "showDisconnectedNotification: startForeground")
				service.startForeground(notificationId, notification)
			} catch (e: Exception) {
				ErrorReporter.getInstance().report("PushConnStateNotification", e)
				PushLogger.error(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
			}
		}
		// Sent even if no notification was posted.
		sendPushDisconnectedBroadcast()
	}

	private fun showConnectingNotification(service: Service) {
		if (DidiPushSwitch.isEnabled) {
			showConnectedNotification(service)
			return
		}

		val notification = provider.createForPushConnecting()
		if (notification != null) {
			try {
				if (!allowPushNotificationProcessPerf()) {
					PushLogger.log(TAG, "showConnectingNotification: stopForeground")
					service.stopForeground(true)
				}
				PushLogger.log(TAG, "showConnectingNotification: startForeground")
				service.startForeground(notificationId, notification)
			} catch (e: Exception) {
				ErrorReporter.getInstance().report("PushConnStateNotification", e)
				PushLogger.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
			}
		}
		// Listeners treat connecting the same as offline.
		sendPushDisconnectedBroadcast()
	}

	private fun allowPushNotificationProcessPerf(): Boolean {
		return AbManager.getInstance().getToggle("hhdriver_push_notification_process_perf").allow()
	}

	private fun sendPushConnectedBroadcast() {
		LocalBroadcastManagerUtils.sendLocalBroadcast("action_link_state_online")
	}

	private fun sendPushDisconnectedBroadcast() {
		LocalBroadcastManagerUtils.sendLocalBroadcast("action_link_state_offline")
	}

	companion object {
		private const val TAG = "PushNotification -> "

		/**
		 * Taken from the hash code of this class's Class object, so it stays the same for the
		 * whole process. The same id is used by every startForeground call and by cancelAll.
		 */
		@JvmStatic
		val notificationId = PushConnStateNotification::class.java.hashCode()

		@JvmStatic
		fun cancelAll() {
			NotificationUtil.cancel(notificationId)
		}
	}
}
