/*
 * A function value that returns the LocalBroadcastManager for appContext on each call; getInstance
 * gives back the same process-wide instance every time.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.resources.appContext

internal object LorrorixClosure3 : () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(appContext)
    }
}
