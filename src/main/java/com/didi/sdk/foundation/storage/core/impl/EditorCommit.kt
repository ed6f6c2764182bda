/*
 * Runs a synchronous SharedPreferences commit when invoked as a function and passes its success
 * flag to an optional callback.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.SharedPreferences
import com.didi.sdk.business.api.Storage
import com.didi.sdk.tools.utils.Schedulers

/**
 * Commit value to disk operation.
 */
internal class EditorCommit(
        private val editor: SharedPreferences.Editor,
        private val callback: Storage.Commit.Callback?) : () -> Unit {
    override operator fun invoke() {
        val state = editor.commit()
        if (null != callback) {
            // The callback runs on the main thread, not on the thread that committed.
            Schedulers.executeOnMainThread { callback.onResult(state) }
        }
    }
}
