/*
 * Gives out named key-value storages through the provider that the service loader supplies when
 * the singleton is built; each createKVStorage call goes straight to it.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public class KVStorageService {

    private static final KVStorageService INSTANCE = new KVStorageService();

    private final KVStorageServiceProvider provider = ServiceLoader.load(KVStorageServiceProvider.class).get();

    public static KVStorageService getInstance() {
        return INSTANCE;
    }

    public KVStorageServiceProvider.Storage createKVStorage(String name) {
        return provider.createKVStorage(name);
    }
}
