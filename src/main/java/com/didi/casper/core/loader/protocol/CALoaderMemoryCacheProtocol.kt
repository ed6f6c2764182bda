package com.didi.casper.core.loader.protocol

import com.didi.casper.core.hundredfiftyiqgnle.CACasperCacheConfig

/**
 * 内存缓存协议
 *
 * Memory cache protocol
 */
interface CALoaderMemoryCacheProtocol {

    var config: CACasperCacheConfig

    /**
     * 保存
     *
     * @param key 需要被缓存数据的key
     * @param value 需要被缓存的数据
     *
     * Save
     *
     * @param key The key of the data to be cached
     * @param value The data to be cached
     */
    fun save(key: String, value: String)

    /**
     * 读取
     *
     * @param key 需要被读取数据的key
     * @return key对应的缓存数据
     *
     * Read
     *
     * @param key The key of the data to be read
     * @return The cached data corresponding to the key
     */
    fun get(key: String): String?

    /**
     * 移除
     *
     * @param key 需要被移除数据的key
     *
     * Remove
     *
     * @param key The key of the data to be removed
     */
    fun remove(key: String)

    /**
     * 清空
     *
     * Clear
     */
    fun clear()

    /**
     * 内存缓存大小
     *
     * Memory cache size
     */
    fun size(): Int
}
