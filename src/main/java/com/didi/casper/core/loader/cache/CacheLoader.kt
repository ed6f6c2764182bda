package com.didi.casper.core.loader.cache

import com.didi.casper.core.engine.CasperSDKEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheLoader {

    /** Readies the bundle cache: drops the bundles past the cache's age, then the oldest while it holds more than its size (MB). */
    suspend fun load() = withContext(Dispatchers.IO) {
        val config = CasperSDKEngine.casperConfig.cacheConfig
        val now = System.currentTimeMillis()
        val (stale, kept) = JsCache.dir.listFiles().orEmpty().partition { now - it.lastModified() >= config.maxDiskAge }
        stale.forEach { it.deleteRecursively() }
        var size = kept.sumOf { folder -> folder.walkTopDown().sumOf { it.length() } }
        for (folder in kept.sortedBy { it.lastModified() }) {
            if (size <= config.maxDiskSize * 1024L * 1024L) break
            size -= folder.walkTopDown().sumOf { it.length() }
            folder.deleteRecursively()
        }
    }
}
