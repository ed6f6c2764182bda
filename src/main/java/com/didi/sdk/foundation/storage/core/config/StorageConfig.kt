package com.didi.sdk.foundation.storage.core.config

import android.content.pm.ApplicationInfo
import com.didi.sdk.tools.utils.resources.appContext

/** Settings of the storage module: it logs to the system log in debuggable builds. */
class StorageConfig private constructor() {

    val isDebugEnabled: Boolean
        get() = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        private val INSTANCE = StorageConfig()

        @JvmStatic
        fun get() = INSTANCE
    }
}
