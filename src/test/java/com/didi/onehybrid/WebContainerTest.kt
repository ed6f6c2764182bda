/*
 * Uses Robolectric shadows to check the hybrid web container. The web view pool and factory swap
 * the view's MutableContextWrapper base from the activity to the application while pooled, and
 * then to the next activity. Other tests cover the back-forward list and resource-error adapters,
 * and a compatible business agent that delegates to a legacy one. The last two cover memory-cache
 * sizing from the ActivityManager memory class and shake detection from accelerometer events.
 */
package com.didi.onehybrid

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.MutableContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.lorrorix.WebResourceErrorImpl
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.business.defaultimpl.CompatibleBusinessAgent
import com.didi.onehybrid.business.defaultimpl.DefaultWebBackForwardList
import com.didi.onehybrid.model.ThirdPageReminderData
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.memory.MemorySizeCalculator
import com.didi.onehybrid.util.shake.ShakeUtils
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

/** J13-J18: the web views' pool, the webkit adapters, the business agent, the hybrid log, memory sizing, shakes. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun activity() = Robolectric.buildActivity(Activity::class.java).create().get()

    @Test
    fun poolHandsOutAReleasedWebViewOnTheNewPage() {
        val first = activity()
        // The first create misses the pool, which is logged as hit false, and wraps the given
        // activity.
        val made = FusionWebViewFactory().createWebView(first) as FusionBaseWebView
        assertSame(first, (made.view.context as MutableContextWrapper).baseContext)

        // Releasing succeeds once and fails for a view already in the pool; while pooled, the
        // view's base context is the application instead of the activity.
        assertTrue(WebViewPool.release(made))
        assertFalse(WebViewPool.release(made))
        assertSame(app, (made.view.context as MutableContextWrapper).baseContext)

        val second = activity()
        // The next create returns the same pooled instance (logged as hit true), rebased onto the
        // new activity, leaving the pool empty.
        assertSame(made, FusionWebViewFactory().createWebView(second))
        assertSame(second, (made.view.context as MutableContextWrapper).baseContext)
        assertEquals(0, WebViewPool.size())
        assertTrue(ShadowLog.getLogsForTag("Fusion").map { it.msg }.containsAll(listOf(
                "[ Fusion ] FusionWebViewFactory : web pool is hit false", "[ Fusion ] FusionWebViewFactory : web pool is hit true")))
    }

    @Test
    fun adaptersForwardToTheWebkitObjectsOrGiveDefaults() {
        val webView = FusionBaseWebView(app).view
        // The last entry pushed becomes the current item of the copied history.
        shadowOf(webView).pushEntryToHistory("https://example.org/1")
        shadowOf(webView).pushEntryToHistory("https://example.org/2")
        val history = DefaultWebBackForwardList(webView.copyBackForwardList())
        assertEquals(2, history.getSize())
        assertEquals("https://example.org/2", history.getCurrentItem()?.getUrl())
        assertEquals("https://example.org/1", history.getItemAtIndex(0)?.getUrl())
        // A wrapper around no webkit error reports code -1.
        assertEquals(-1, WebResourceErrorImpl(null).getErrorCode())
    }

    @Test
    fun compatibleAgentAsksTheOlderAgentUnderItsOldNames() {
        // A legacy agent with the older method names, wrapped below by the compatible agent.
        val older = object : FusionSettingEngine.LegacyBusinessAgent {
            override fun shouldIntercept(context: Context, url: String) = url.startsWith("https://white")
            override fun refreshAppLocale(context: Context) {}
            override fun getBusinessUA() = "driver"
            override fun getCommonHeaders() = mutableMapOf("token" to "t")
            override fun addCommonQuery(url: String) = "$url?city=1"
            override fun getWhiteHost() = listOf("white")
            override fun isWhiteUrl() = true
            override fun getThirdPageReminderData(context: Context) = ThirdPageReminderData()
            override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? = null
        }
        val agent = CompatibleBusinessAgent(FusionSettingEngine(older), app)
        assertTrue(agent.isWhiteUrl(app, "https://white/a"))
        // Without a context the agent answers false even for a white URL.
        assertFalse(agent.isWhiteUrl(null, "https://white/a"))
        // For this URL the agent's shouldIntercept answers false, while shouldInterceptThirdUrl
        // answers true.
        assertFalse(agent.shouldIntercept(app, "https://white/a"))
        assertTrue(agent.shouldInterceptThirdUrl())
        assertEquals("u?city=1", agent.addCommonQuery("u"))
        // The user phone, which the legacy agent does not supply, comes back as "-1".
        assertEquals("-1", agent.getUserPhone())
    }

    @Test
    fun memoryCacheIsATenthOfTheAppsMemoryAndOffOnALowRamDevice() {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setMemoryClass(64)
        // A 64 MB memory class gives 67108864 bytes × 0.1 = 6710886.4, rounded to 6710886.
        assertEquals(Math.round(64 * 1024 * 1024 * 0.1f), MemorySizeCalculator(app).memoryCacheSize)
        shadowOf(manager).setIsLowRamDevice(true)
        // A low-RAM device, or a null context, gives a cache size of 1.
        assertEquals(1, MemorySizeCalculator(app).memoryCacheSize)
        assertEquals(1, MemorySizeCalculator(null).memoryCacheSize)
    }

    @Test
    fun fourStrongShakesFireOnceAndNothingAfterStop() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // Each event carries the given x value, 0 on y and gravity on z.
        fun shake(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f)).build())

        var shakes = 0
        val shake = ShakeUtils(app)
        shake.setOnShakeListener(object : ShakeUtils.OnShakeListener {
            override fun onShake() {
                shakes++
            }
        })
        shake.onStart()
        // Three strong readings followed by a weak one of 5 do not fire.
        repeat(3) { shake(25f) }
        shake(5f)
        assertEquals(0, shakes)
        // A strong reading of either sign counts, so -25 and three 25s make four strong readings
        // in a row, which fires exactly once.
        shake(-25f)
        repeat(3) { shake(25f) }
        assertEquals(1, shakes)

        // After onStop, even four strong readings do not fire.
        shake.onStop()
        repeat(4) { shake(25f) }
        assertEquals(1, shakes)
    }
}
