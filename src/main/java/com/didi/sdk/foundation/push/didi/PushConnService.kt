package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle.IdleWorker
import com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle.PushIdleActionApollo
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushConnectionListener
import com.didi.sdk.push.PushOption

/**
 * The push connection's foreground service: its notification shows the connection's state (which is broadcast too);
 * when the server drops the connection because the driver signed in elsewhere, it asks to have it back.
 */
class PushConnService : Service(), PushConnectionListener {

    private val notification = PushConnStateNotification()

    override fun onCreate() {
        super.onCreate()
        PushClient.getClient().addConnectionListener(this)
        notification.show(if (PushClient.getClient().isConnected) 1 else 0, this)
    }

    override fun onConnectionChanged(state: Int, code: Int) {
        notification.show(state, this)
        if (code != PushClient.CODE_KICKED_OFF) return
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() = connect()

            override fun onError(errno: Int) = PushLogger.log(TAG, "kicked off, not connected again: $errno")
        })
    }

    override fun onDestroy() {
        PushClient.getClient().removeConnectionListener(this)
        PushConnStateNotification.cancelAll()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "PushConnService -> "

        /** Connects the push with the driver's ticket (once the main thread is idle where that is allowed), and starts the service. */
        @JvmStatic
        fun start(context: Context) {
            val task = object : IdleWorker.Task {
                override fun execute() = connect()
            }
            if (PushIdleActionApollo.allowIdleAction()) IdleWorker(task, PushIdleActionApollo.getBackTimeMs().toLong()).start() else task.execute()
            context.startService(Intent(context, PushConnService::class.java))
        }

        @JvmStatic
        fun connect() = PushClient.getClient().connect(PushOption(PushLogger.ticket))
    }
}
