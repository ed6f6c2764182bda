package com.didi.casper.core.hundredfiftyiqgnle

/** How Casper gets its templates; in offline mode it always downloads them and skips the cache. */
class CasperDownloadConfig(var isOfflineMode: Boolean = false)
