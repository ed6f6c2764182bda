package com.lorretro.libdynamic.log

import com.didi.sdk.business.api.Logger

/** The dynamic framework's log, to the app's log unless its config turns it off. */
object DynamicLogger {

    private var logConfig: LogConfig? = null

    fun setLogConfig(config: LogConfig?) {
        logConfig = config
    }

    fun log(tag: String, message: String) {
        if (logConfig?.enabled != false) Logger.getInstance().info(tag, message)
    }

    class LogConfig(val enabled: Boolean)
}
