/*
 * Bundles the SDK context with network, cache and download settings; the cache defaults to the
 * context's cache directory.
 */
package com.didi.casper.core.hundredfiftyiqgnle

import android.content.Context

import com.didi.casper.core.base.util.ContextUtil

/**
 * Casper SDK 初始化配置类
 */
class CasperSdkConfig(
        val context: Context,
        val netConfig: CasperNetConfig = CasperNetConfig(),
        val cacheConfig: CACasperCacheConfig = CACasperCacheConfig(context.cacheDir.absolutePath),
        val downloadConfig: CasperDownloadConfig = CasperDownloadConfig()
) {
    init {
        // Building a config also initializes ContextUtil with the application context.
        ContextUtil.init(context.applicationContext)
    }

}
