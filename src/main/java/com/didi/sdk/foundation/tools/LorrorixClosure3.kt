package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object LorrorixClosure3 : () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(AppEnvironment.appContext)
    }
}
