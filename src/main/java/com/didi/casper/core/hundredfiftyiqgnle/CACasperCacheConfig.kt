/*
 * Holds the card cache settings: a disk path; memory count, disk size and disk age limits that
 * default to values from the casper_sdk_config remote configuration; and optional cache
 * implementation classes. All values are fixed at construction except ignoreCache, which is
 * recomputed on every read.
 */
package com.didi.casper.core.hundredfiftyiqgnle

import com.didi.casper.core.base.protocol.Tracker
import com.didi.casper.core.base.util.getAppContext
import com.didi.casper.core.base.util.isDebuggable
import com.didi.casper.core.loader.protocol.DiskCache
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.CAPreferences

/**
 * maxDiskAge turns the configured day count into milliseconds: with the default of 30 days, 30 ×
 * 24 × 60 × 60 × 1000 gives 2,592,000,000 ms.
 */
class CACasperCacheConfig(
        diskCachePath: String,
        /**
         * Casper内存最多缓存的卡片数
         */
        maxMemoryCount: Int = Tracker.getConfigValue("casper_sdk_config", "cache_max_memory_cost", 200),

        /**
         * Casper的磁盘缓存文件总大小
         */
        maxDiskSize: Int = Tracker.getConfigValue("casper_sdk_config", "cache_max_disk_size", 200),

        /**
         * Casper的磁盘缓存存活时间，默认30天
         */
        maxDiskAge: Long = Tracker.getConfigValue("casper_sdk_config", "cache_disk_age", 30) * 24 * 60 * 60 * 1000L,

        /**
         * 设置memory cache impl class
         */
        memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,
        /**
         * 设置disk cache impl class
         */
        diskCacheClass: Class<out DiskCache>? = null
) {
    /**
     * Casper在使用卡片缓存时的路径
     */
    val diskCachePath = diskCachePath

    /**
     * Casper在使用卡片缓存时，最多缓存的卡片数
     */
    val maxMemoryCount = maxMemoryCount

    /**
     * Casper在使用卡片磁盘缓存时，最大的磁盘大小
     */
    val maxDiskSize = maxDiskSize

    /**
     * Casper在使用卡片磁盘缓存时，最大的缓存时长
     */
    val maxDiskAge = maxDiskAge

    val memoryCacheClass = memoryCacheClass

    val diskCacheClass = diskCacheClass

    /**
     * In debuggable apps this reads the local debug preference, and otherwise it reads the remote
     * config. The setter writes only the preference, so a value set here is read back only when
     * the app is debuggable.
     */
    var ignoreCache: Boolean
        get() =
            if (isDebuggable(getAppContext())) {
                CAPreferences.getInstance().getBoolean("ca_debug_ignore_cache", false)
            } else {
                Tracker.getConfigValue("casper_sdk_config", "cache_ignore_cache", false)
            }
        set(value) {
            CAPreferences.getInstance().putBoolean("ca_debug_ignore_cache", value)
        }
}
