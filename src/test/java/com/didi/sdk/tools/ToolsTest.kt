package com.didi.sdk.tools

import android.app.Activity
import android.content.res.Resources
import android.os.Looper
import android.view.ContextThemeWrapper
import com.didi.sdk.foundation.tools.context.activityContext
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.closeQuietly
import com.didi.sdk.tools.utils.resources.screenHeight
import com.didi.sdk.tools.utils.resources.screenWidth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.Closeable
import java.io.IOException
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
    fun colorWithAlphaKeepsTheColourAndClampsTheAlpha() {
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456.toInt(), 0.5f))
        assertEquals(0xFF123456.toInt(), ColorUtil.getColorWithAlpha(0x00123456, 2f))
        assertEquals(0x00123456, ColorUtil.getColorWithAlphaInt(0xFF123456.toInt(), -1))
    }

    @Test
    fun closeQuietlySwallowsTheCloseError() {
        var closed = false
        Closeable { closed = true; throw IOException("broken") }.closeQuietly()
        assertTrue(closed)
        (null as Closeable?).closeQuietly()
    }

    @Test
    fun activityContextUnwrapsOneThemeWrapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val app = RuntimeEnvironment.getApplication()
        assertSame(activity, activity.activityContext())
        assertSame(app, ContextThemeWrapper(app, 0).activityContext())
        assertSame(app, androidx.appcompat.view.ContextThemeWrapper(app, 0).activityContext())
        assertSame(app, app.activityContext())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun screenSizeIsTheDisplays() {
        assertEquals(Resources.getSystem().displayMetrics.widthPixels, screenWidth)
        assertEquals(Resources.getSystem().displayMetrics.heightPixels, screenHeight)
        assertTrue(screenWidth < screenHeight)
        assertEquals(2f, ScreenUtil.getScreenDensity(RuntimeEnvironment.getApplication()))
    }
}
