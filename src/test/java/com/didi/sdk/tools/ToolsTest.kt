package com.didi.sdk.tools

import android.content.res.Resources
import android.os.Looper
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.resources.screenHeight
import com.didi.sdk.tools.utils.resources.screenWidth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private fun runMainLooperFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun schedulersRunDelayedTasksOnTheMainThreadAndTakeThemBack() {
        val ran = mutableListOf<String>()
        Schedulers.executeOnMainThreadDelay({ ran += "delayed:" + (Looper.myLooper() == Looper.getMainLooper()) }, 100L)
        val cancelled = { ran += "cancelled" }
        Schedulers.executeOnMainThreadDelay(cancelled, 100L)
        Schedulers.removeTaskFromMainThread(cancelled)

        runMainLooperFor(99)
        assertEquals(emptyList<String>(), ran)
        runMainLooperFor(1)
        assertEquals(listOf("delayed:true"), ran)
    }

    @Test
    fun onceOnMainThreadKeepsOnlyTheLastPostOfATask() {
        var runs = 0
        val task = Runnable { runs++ }
        Schedulers.executeOnceOnMainThreadDelay(task, 100L)
        runMainLooperFor(50)
        Schedulers.executeOnceOnMainThreadDelay(task, 100L)

        runMainLooperFor(60)
        assertEquals(0, runs)
        runMainLooperFor(40)
        assertEquals(1, runs)
    }

    @Test
    fun pollingIsNeverFasterThanFifteenSeconds() {
        assertEquals(15000L, Schedulers.pollingWithMinTimeMillis(1000L))
        assertEquals(20000L, Schedulers.pollingWithMinTimeMillis(20000L))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun screenSizeIsTheDisplays() {
        assertEquals(Resources.getSystem().displayMetrics.widthPixels, screenWidth)
        assertEquals(Resources.getSystem().displayMetrics.heightPixels, screenHeight)
        assertEquals(true, screenWidth < screenHeight)
    }
}
