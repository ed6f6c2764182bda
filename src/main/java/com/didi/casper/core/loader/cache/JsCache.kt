package com.didi.casper.core.loader.cache

import com.didi.casper.core.engine.CasperSDKEngine
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * The template bundles: url -> path of the bundle's script. On disk each url has a folder (named by the url's MD5)
 * holding its unzipped bundle; a bundle older than the cache's age, or any while the cache is ignored, is stale.
 */
object JsCache {

    private val config get() = CasperSDKEngine.casperConfig.cacheConfig

    private val memory = object : LinkedHashMap<String, String>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>?) = size > config.maxMemoryCount
    }

    val dir: File get() = File(config.diskCachePath, "casper_js")

    @Synchronized
    fun putPath(url: String, path: String) {
        memory[url] = path
    }

    @Synchronized
    fun getMemoryPath(url: String): String? = memory[url]?.takeIf { isFresh(folderOf(url)) }

    fun getDiskPath(url: String): String? = folderOf(url).takeIf { isFresh(it) }?.let { scriptIn(it) }?.absolutePath

    /** Unzips the downloaded bundle into the url's folder and gives its script. */
    fun save(url: String, bytes: ByteArray?): File? {
        bytes ?: return null
        val folder = folderOf(url)
        folder.deleteRecursively()
        ZipInputStream(bytes.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                if (!File(folder, entry.name).canonicalPath.startsWith(folder.canonicalPath + File.separator)) throw IOException("entry outside the bundle: ${entry.name}")
                File(folder, entry.name).apply { parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
            }
        }
        folder.setLastModified(System.currentTimeMillis())
        return scriptIn(folder) ?: throw IOException("no script in the bundle of $url")
    }

    private fun isFresh(folder: File) =
            !config.ignoreCache && folder.isDirectory && System.currentTimeMillis() - folder.lastModified() < config.maxDiskAge

    private fun scriptIn(folder: File): File? =
            folder.walkTopDown().filter { it.isFile && it.extension == "js" }.minByOrNull { it.path }

    private fun folderOf(url: String): File =
            File(dir, MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) })
}
