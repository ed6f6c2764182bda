/*
 * Routes storage debug and error logs to the business Logger or, for system logs, to
 * android.util.Log only when StorageConfig enables debug.
 */
package com.didi.sdk.foundation.storage.util

import android.util.Log
import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.storage.core.config.StorageConfig

object LogHelper {

    fun d(tag: String, msg: String, systemLog: Boolean) {
        // Non-system logs reach Logger whatever the debug flag says.
        if (!systemLog) {
            Logger.getInstance().debug(tag, msg)
        } else if (StorageConfig.get().isDebugEnabled) {
            Log.d(tag, msg)
        }
    }

    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            Logger.getInstance().error(tag, msg, throwable)
        } else if (StorageConfig.get().isDebugEnabled) {
            Log.e(tag, msg, throwable)
        }
    }

}
