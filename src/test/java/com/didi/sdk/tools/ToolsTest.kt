/*
 * Checks the shared tool helpers: main-thread scheduling, colour alpha, quiet closing, context
 * unwrapping, screen size, text spans, a clickable-span movement method and the loading dialog.
 * The scheduling tests advance the paused Robolectric main looper by exact milliseconds through
 * runMainLooperFor, so a delayed task runs only once its full delay has been stepped through.
 */
package com.didi.sdk.tools

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.content.res.Resources
import android.os.Looper
import android.view.ContextThemeWrapper
import com.didi.sdk.foundation.tools.context.activityContext
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.SpanUtil
import com.didi.sdk.tools.utils.applyBoldStyle
import com.didi.sdk.tools.utils.applyHighLightStyle
import com.didi.sdk.tools.utils.applyVerticalCenterAlignStyle
import com.didi.sdk.tools.utils.isNullOrEmpty
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory
import com.didi.sdk.tools.widgets.textview.ClickableMovementMethod
import com.didi.sdk.tools.utils.closeQuietly
import com.didi.sdk.tools.utils.resources.screenHeight
import com.didi.sdk.tools.utils.resources.screenWidth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The same lambda instance is passed to both calls, so the removal can find the task that
        // was posted.
        Schedulers.executeOnMainThreadDelay(cancelled, 100L)
        Schedulers.removeTaskFromMainThread(cancelled)

        runMainLooperFor(99)
        assertEquals(emptyList<String>(), ran)
        // At exactly 100 ms the first task runs on the main thread, and the removed task does not
        // run.
        runMainLooperFor(1)
        assertEquals(listOf("delayed:true"), ran)
    }

    @Test
    fun onceOnMainThreadKeepsOnlyTheLastPostOfATask() {
        var runs = 0
        val task = Runnable { runs++ }
        Schedulers.executeOnceOnMainThreadDelay(task, 100L)
        runMainLooperFor(50)
        // Posting the same Runnable again at 50 ms replaces the first post. Nothing runs at 110
        // ms, where the first post would have fired, and the task runs once at 150 ms.
        Schedulers.executeOnceOnMainThreadDelay(task, 100L)

        runMainLooperFor(60)
        assertEquals(0, runs)
        runMainLooperFor(40)
        assertEquals(1, runs)
    }

    @Test
    fun pollingIsNeverFasterThanFifteenSeconds() {
        // Requests under 15000 ms are raised to 15000, and longer ones pass through unchanged.
        assertEquals(15000L, Schedulers.pollingWithMinTimeMillis(1000L))
        assertEquals(20000L, Schedulers.pollingWithMinTimeMillis(20000L))
    }

    @Test
    fun colorWithAlphaKeepsTheColourAndClampsTheAlpha() {
        // 0.5 times 255 is 127.5, which is kept as 0x7F, while the RGB part stays 0x123456.
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456.toInt(), 0.5f))
        // An alpha factor of 2 is clamped to fully opaque; in the next line an int alpha of -1 is
        // clamped to 0.
        assertEquals(0xFF123456.toInt(), ColorUtil.getColorWithAlpha(0x00123456, 2f))
        assertEquals(0x00123456, ColorUtil.getColorWithAlphaInt(0xFF123456.toInt(), -1))
    }

    @Test
    fun closeQuietlySwallowsTheCloseError() {
        var closed = false
        // close runs and throws; closeQuietly must swallow the IOException, and a null receiver
        // does nothing.
        Closeable { closed = true; throw IOException("broken") }.closeQuietly()
        assertTrue(closed)
        (null as Closeable?).closeQuietly()
    }

    @Test
    fun activityContextUnwrapsOneThemeWrapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val app = RuntimeEnvironment.getApplication()
        assertSame(activity, activity.activityContext())
        // One ContextThemeWrapper level, from the framework or from AppCompat, is unwrapped to the
        // application; the application itself comes back unchanged.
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

    @Test
    fun spanStylesCoverTheirRange() {
        // Bold and highlight cover "12.5" (offsets 0 to 4); the unit "km" (5 to 7) gets the
        // vertical-centre span at text size 10.
        val text = SpannableString("12.5 km").applyBoldStyle(0, 4).applyHighLightStyle(0, 4, Color.RED)
                .applyVerticalCenterAlignStyle(5, 7, 10f)
        assertEquals(0 to 4, text.getSpans(0, 7, ForegroundColorSpan::class.java).single().let { text.getSpanStart(it) to text.getSpanEnd(it) })
        val small = text.getSpans(0, 7, SpanUtil.VerticalCenterSpan::class.java).single()
        val paint = Paint().apply { textSize = 40f }
        // getSize measures the spanned text at the span's own size of 10, not the paint's 40.
        assertEquals(Paint().apply { textSize = 10f }.measureText("km").toInt(), small.getSize(paint, text, 5, 7, null))
        // isNullOrEmpty is the imported helper; it is true for null and for the empty string.
        assertTrue(null.isNullOrEmpty() && "".isNullOrEmpty() && !"a".isNullOrEmpty())
    }

    @Test
    fun clickableMovementMethodClicksTheSpanUnderTheTouch() {
        val clicked = mutableListOf<String>()
        val text = SpannableString("link text")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clicked += "link"
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(RuntimeEnvironment.getApplication()).apply {
            layoutParams = ViewGroup.LayoutParams(1000, 200)
            setText(text, TextView.BufferType.SPANNABLE)
            movementMethod = ClickableMovementMethod.getInstance()
            // Measuring and laying out gives the view a Layout, which both the touch mapping and
            // getPrimaryHorizontal need.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 200)
        }
        val buffer = view.text as Spannable
        // Builds a touch at y 5, inside the first line, at the given x.
        fun touch(action: Int, x: Float) = ClickableMovementMethod.onTouchEvent(view, buffer, MotionEvent.obtain(0, 0, action, x, 5f, 0))

        // A down on the link is consumed and moves the selection to the link's start.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 1f))
        assertEquals(0, Selection.getSelectionStart(buffer))
        assertTrue(touch(MotionEvent.ACTION_UP, 1f))
        assertEquals(listOf("link"), clicked)
        // An up over offset 8, inside the plain "text", is not consumed and clicks nothing.
        assertFalse(touch(MotionEvent.ACTION_UP, view.layout.getPrimaryHorizontal(8)))
        assertEquals(listOf("link"), clicked)
    }

    @Test
    fun loadingDialogDimsThePageUnlessAskedNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // True when the dialog's window has FLAG_DIM_BEHIND set.
        fun dims(dialog: Dialog) = dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0

        // The second argument of create decides whether the page behind the dialog is dimmed.
        assertTrue(dims(DefaultKfLoadingDialogFactory().create(activity, true)))
        assertFalse(dims(DefaultKfLoadingDialogFactory().create(activity, false)))
    }
}
