/*
 * Resolves a script URL to a local file. Unless offline mode is set, loadJS first checks the
 * in-memory path cache and then the on-disk one. On a miss it runs requestJs on the IO dispatcher,
 * hands the bytes to JsCache.save, and records the resulting path. Each stage sends a tracking
 * event built from a fresh copy of the caller's trackParams plus a type flag.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.Tracker
import com.didi.casper.core.base.util.FileUtils
import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.loader.cache.JsCache
import com.didi.casper.core.network.NetworkResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CACasperLoaderManger {

    /**
     * 加载js文件，优先读缓存，否则下载
     */
    suspend fun loadJS(url: String?, trackParams: Map<String, Any?>? = null): File? {
        if (url.isNullOrEmpty()) return null

        // With offline mode on, both cache lookups are skipped and every call goes to download.
        if (!CasperSDKEngine.casperConfig.downloadConfig.isOfflineMode) {
            val file = getJSFromCache(url, trackParams)
            if (FileUtils.isValid(file)) {
                return file
            }
        }

        Tracker.log("去下载 $trackParams")
        // Type 0 on this event marks a cache miss; getJSFromCache sends type 1 on a hit.
        trackDownloadCache(trackParams, 0)
        // Only a returned file that exists has its absolute path stored, so a null or missing
        // result leaves JsCache unchanged.
        return downloadJS(url, trackParams).also { file ->
            file?.takeIf { it.exists() }?.let {
                JsCache.putPath(url, it.absolutePath)
            }
        }
    }

    /**
     * 从缓存的读js文件路径
     */
    private fun getJSFromCache(url: String, trackParams: Map<String, Any?>? = null): File? {

        JsCache.getMemoryPath(url)?.takeIf { FileUtils.isValid(it) }?.let {
            trackDownloadCache(trackParams, 1)
            Tracker.log("使用内存缓存 $trackParams")
            return File(it)
        }

        // A disk hit is also passed to putPath for the same URL before being returned.
        JsCache.getDiskPath(url)?.takeIf { FileUtils.isValid(it) }?.let {
            trackDownloadCache(trackParams, 1)
            JsCache.putPath(url, it)
            Tracker.log("使用磁盘缓存 $trackParams")
            return File(it)
        }

        return null
    }

    /**
     * 执行下载流程（先下载文件流，再解压保存）
     */
    private suspend fun downloadJS(url: String, trackParams: Map<String, Any?>? = null): File? {
        val downStartTime = System.currentTimeMillis()
        // 1. 下载文件流
        val fileData: Result<NetworkResponse?> = withContext(Dispatchers.IO) {
            // runCatching turns any exception from requestJs into a failed Result instead of
            // letting it escape the coroutine.
            runCatching { requestJs(url) }
        }.onSuccess { response ->
            mutableMapOf<String, Any?>().let {
                trackParams?.let { param -> it.putAll(param) }
                it["type"] = 1
                // A null response is reported with card_size 0.
                it["card_size"] = response?.bytes?.size ?: 0
                it["duration"] = System.currentTimeMillis() - downStartTime
                Tracker.track("tech_casper_monitor_file_download_result", it)
            }
        }.recoverCatching { error ->
            Tracker.log(Throwable("download error: ${error.message}"))
            mutableMapOf<String, Any?>().let {
                trackParams?.let { param -> it.putAll(param) }
                it["type"] = 0
                it["error_message"] = error.message
                Tracker.track("tech_casper_monitor_file_download_result", it)
            }
            // Recovering to null makes the later mapCatching yield null without also sending an
            // unzip-failure event.
            null
        }

        // 2. 解压文件流并保存
        return fileData.mapCatching { response ->
            response?.let { data ->
                val startTime = System.currentTimeMillis()
                // An exception thrown by save is caught by mapCatching, reported through onFailure
                // below, and turned into a null return by getOrNull.
                JsCache.save(url, data.bytes).also {
                    mutableMapOf<String, Any?>().let {
                        trackParams?.let { param -> it.putAll(param) }
                        it["type"] = 1
                        it["duration"] = System.currentTimeMillis() - startTime
                        Tracker.track("tech_casper_monitor_unzip_result", it)
                    }
                }
            }
        }.onFailure { error ->
            Tracker.log(Throwable("convert error: ${error.message}"))
            mutableMapOf<String, Any?>().let {
                trackParams?.let { param -> it.putAll(param) }
                it["type"] = 0
                it["error_message"] = error.message
                Tracker.track("tech_casper_monitor_unzip_result", it)
            }
        }.getOrNull()
    }

    /**
     * Builds a new map each time, so the caller's trackParams is only read, never written.
     */
    private fun trackDownloadCache(trackParams: Map<String, Any?>?, type: Int) {
        mutableMapOf<String, Any?>().let {
            trackParams?.let { param -> it.putAll(param) }
            it["type"] = type
            Tracker.track("tech_casper_monitor_download_cache", it)
        }
    }
}
