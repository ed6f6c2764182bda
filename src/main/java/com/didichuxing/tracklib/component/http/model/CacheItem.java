/*
 * Holds cached bytes with their timestamp. The constructor does not take the cache key, so it must
 * be set separately.
 */
package com.didichuxing.tracklib.component.http.model;

public class CacheItem {

    private String cacheKey;

    private byte[] data;

    private long timestamp;

    public CacheItem(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
