/*
 * Registers, unregisters and sends in-process broadcasts through the LocalBroadcastManager of the
 * application context, so all callers share the app's one manager.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.resources.appContext

/** The app's in-process broadcasts (order events between the pages and their controllers). */
object LocalBroadcastManagerUtils {

    private val manager get() = LocalBroadcastManager.getInstance(appContext)

    @JvmStatic
    fun registerLocalBroadcast(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterLocalBroadcast(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    /** Sends the action; [extras] fills the intent first. */
    @JvmStatic
    @JvmOverloads
    fun sendLocalBroadcast(action: String, extras: ((Intent) -> Unit)? = null) {
        val intent = Intent(action)
        // The extras lambda runs before sending, so whatever it puts on the intent reaches the
        // receivers; with null the intent carries only its action.
        extras?.invoke(intent)
        manager.sendBroadcast(intent)
    }
}
