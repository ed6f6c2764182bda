package com.peltelin.driver.util

import android.content.Context
import java.io.File

object AppUtils {

    /** Wipes what the app stored: its preferences, databases, files and cache. */
    @JvmStatic
    fun clearData(context: Context) {
        File(context.dataDir, "shared_prefs").listFiles()?.forEach { context.deleteSharedPreferences(it.name.removeSuffix(".xml")) }
        context.databaseList().forEach { context.deleteDatabase(it) }
        context.filesDir.deleteRecursively()
        context.cacheDir.deleteRecursively()
    }
}
