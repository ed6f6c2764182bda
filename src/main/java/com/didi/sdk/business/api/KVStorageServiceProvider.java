package com.didi.sdk.business.api;

/** Named key-value storages. */
public interface KVStorageServiceProvider {

    Storage createKVStorage(String name);

    interface Storage extends com.didi.sdk.business.api.Storage {
        String getString(String key, String defValue);

        /** Written on the disk thread; the callback is told on the main thread. */
        void putString(String key, String value, Commit.Callback callback);
    }
}
