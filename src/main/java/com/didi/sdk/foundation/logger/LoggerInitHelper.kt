package com.didi.sdk.foundation.logger

import android.content.Context
import com.didi.sdk.business.api.LogSource
import com.didi.sdk.business.api.Logger
import com.didi.sdk.logging.LoggerFactory
import java.io.File

/** Sets up the logging SDK: the app's log goes to the default source's file too. */
object LoggerInitHelper {

    @JvmStatic
    fun init(context: Context) {
        LoggerFactory.init(File(context.filesDir, "logs"))
        val source = LogSource(DEFAULT_LOG_FILE, DEFAULT_LOG_TAG)
        Logger.getInstance().setFileLogger(LoggerFactory.getLogger(LoggerNameAdapter<Any>(source), LoggerLabelAdapter<Any>(source)))
    }
}
