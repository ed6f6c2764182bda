/*
 * Checks two things: that EditorCommit writes from a background thread but reports its result on
 * the main looper, and that LogHelper's system-log output appears only once the app is marked
 * debuggable. Both tests rely on Robolectric: the main looper stays paused until idled, and
 * ShadowLog captures log calls by tag.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import com.didi.sdk.business.api.Storage
import com.didi.sdk.foundation.storage.core.impl.EditorCommit
import com.didi.sdk.foundation.storage.util.LogHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun editorCommitWritesAndTellsTheResultOnTheMainThread() {
        val prefs = app.getSharedPreferences("storage_test", Context.MODE_PRIVATE)
        var result: String? = null
        val commit = EditorCommit(prefs.edit().putString("k", "v"), object : Storage.Commit.Callback {
            override fun onResult(success: Boolean) {
                result = "$success:" + (Looper.myLooper() == Looper.getMainLooper())
            }
        })
        // EditorCommit is invoked like a function. Running it on a worker thread shows that the
        // callback is posted rather than called in place.
        val worker = Thread { commit() }.apply { start() }
        worker.join()

        assertEquals("v", prefs.getString("k", null))
        // The value is written, but the callback waits on the main looper until the looper is
        // idled.
        assertEquals(null, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true:true", result)
    }

    @Test
    fun storageLogGoesToTheAppLogOrToTheSystemLogInDebuggableBuildsOnly() {
        LogHelper.d("Store", "app log", false)
        assertEquals(listOf("app log"), ShadowLog.getLogsForTag("Store").map { it.msg })

        LogHelper.d("Sys", "hidden", true)
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("Sys"))

        // Setting FLAG_DEBUGGABLE on the app's info is what lets the next system-log message
        // through.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        LogHelper.e("Sys", "shown", null, true)
        assertEquals(listOf("shown"), ShadowLog.getLogsForTag("Sys").map { it.msg })
    }
}
