/*
 * Key-value storages on the app's shared preferences: createKVStorage opens the private
 * preferences file of the given name, reads go straight to it, and each write is handed to the
 * disk IO pool.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.Storage
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.resources.appContext
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** Each storage is the app's shared preferences of that name. */
@ServiceProvider(KVStorageServiceProvider::class)
class KVStorageServiceProviderImpl : KVStorageServiceProvider {

    override fun createKVStorage(name: String): KVStorageServiceProvider.Storage =
            PreferencesStorage(appContext.getSharedPreferences(name, Context.MODE_PRIVATE))

    private class PreferencesStorage(private val prefs: SharedPreferences) : KVStorageServiceProvider.Storage {

        override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

        override fun putString(key: String, value: String?, callback: Storage.Commit.Callback?) {
            // The edit is built here on the caller's thread; EditorCommit, run later on the disk
            // IO pool, gets it together with the callback, which may be null.
            Schedulers.executeOnDiskIO(EditorCommit(prefs.edit().putString(key, value), callback))
        }
    }
}
