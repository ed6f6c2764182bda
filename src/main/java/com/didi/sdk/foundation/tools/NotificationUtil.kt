/*
 * Builds notifications on one channel, titled with the app's label and showing the app's icon;
 * callers pass the text and whether a tap removes it, and cancel removes a shown one by its id. On
 * Android O and later the channel is created on each build, before the builder names it.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.didi.sdk.tools.utils.resources.appContext

/** The app's notifications of its own state (one channel), shown under the app's name with the given text. */
object NotificationUtil {

    private const val CHANNEL_ID = "app_state"

    private val manager get() = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val appName get() = appContext.applicationInfo.loadLabel(appContext.packageManager)

    @JvmStatic
    fun createNotification(text: String, autoCancel: Boolean): Notification? {
        // Creating a channel that exists already keeps a single channel, so doing it on every
        // build adds none; below O the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.applicationInfo.icon)
                .setContentTitle(appName)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .build()
    }

    @JvmStatic
    fun createNotification(@StringRes text: Int, autoCancel: Boolean) = createNotification(appContext.getString(text), autoCancel)

    @JvmStatic
    fun cancel(id: Int) = manager.cancel(id)
}
