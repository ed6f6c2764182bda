/*
 * Works out a memory cache size in bytes once, at construction. The size is a tenth of the app's
 * per-process memory class, or 1 when caching is disabled by config, the context is null, or the
 * device counts as low-memory.
 */
package com.didi.onehybrid.util.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build

import com.didi.onehybrid.util.GWConfig
import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.util.ServiceUtils

class MemorySizeCalculator(private val context: Context?) {

    private val TAG = "MemorySizeCalculator"

    val memoryCacheSize: Int

    init {
        memoryCacheSize = if (GWConfig.isMemoryCacheDisabled()) 1 else getMaxSize(context, 0.1F, 0.0F)
        FusionLog.log(TAG, "memoryCacheSize ： $memoryCacheSize")
    }

    private fun getMaxSize(context: Context?, maxSizeMultiplier: Float, lowMemoryMaxSizeMultiplier: Float): Int {
        context ?: return 1
        val activityManager = ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is in megabytes; for example, 256 becomes 268435456 bytes, and times 0.1 it
        // rounds to 26843546.
        val maximumSize = activityManager.memoryClass * 1024 * 1024
        return if (isLowMemoryDevice(activityManager)) {
            1
        } else {
            Math.round(maximumSize * maxSizeMultiplier)
        }
    }


    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        return if (Build.VERSION.SDK_INT >= 19) {
            activityManager.isLowRamDevice
        } else {
            // Before API 19 the low-RAM flag cannot be read, so every such device is treated as
            // low-memory and gets size 1.
            true
        }

    }
}
