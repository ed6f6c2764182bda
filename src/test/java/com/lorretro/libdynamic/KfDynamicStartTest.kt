/*
 * Checks the dynamic-page framework as the application leaves it after start: the bridge delegate,
 * the Casper handlers and the Hummer render engine. It then checks four more things. Casper's
 * cache config reads the casper_sdk_config toggle, and Casper events reach the app tracker's log.
 * The bridge answers for toggles, toasts and links. A fragment's page info is built from its route
 * arguments. Apart from toggles, the tests set nothing up, so each check depends on work done
 * while HHDriverApplication starts.
 */
package com.lorretro.libdynamic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.Tracker
import com.didi.casper.core.engine.CasperSDKEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.fragment.CasperFragmentProtocol
import com.didi.casper.core.hundredfiftyiqgnle.CACasperCacheConfig
import com.didi.casper.core.network.protocol.CasperNetworkProtocol
import com.didi.casper.hummermodule.HummerRenderEngine
import com.didichuxing.apollo.sdk.Apollo
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.CasperNetworkImpl
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.hundredfiftytpjifofp.BridgeDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** S11 / J6: the dynamic framework set up at the start with the app's bridge and tracker (J1 registry, J7 page info). */
@RunWith(RobolectricTestRunner::class)
class KfDynamicStartTest {

    /**
     * The cast requires Robolectric to build HHDriverApplication as the app.
     */
    private val app = RuntimeEnvironment.getApplication() as HHDriverApplication

    @Test
    fun startSetsUpCasperWithTheAppsHandlersAndHummer() {
        // These checks rely only on registrations made while the app started.
        assertTrue(DynamicBridge.bridgeDelegate is BridgeDelegate)
        assertEquals(app, CasperSDKEngine.casperConfig.context)
        assertTrue(CasperSDKEngine.handlerForProtocol(CasperNetworkProtocol::class.java) is CasperNetworkImpl)
        assertTrue(CasperSDKEngine.getRenderEngineInstance("hummer") is HummerRenderEngine)
        // A render engine name with no registration gives null.
        assertNull(CasperSDKEngine.getRenderEngineInstance("unknown"))
    }

    @Test
    fun casperConfigComesFromTheTogglesAndItsEventsGoToTheTracker() {
        // 200 is the memory count when the toggle is not set.
        assertEquals(200, CACasperCacheConfig("x").maxMemoryCount)
        // cache_max_memory_cost 5 becomes maxMemoryCount 5 on the next config built.
        Apollo.setToggle("casper_sdk_config", true, mapOf("cache_max_memory_cost" to "5", "cache_ignore_cache" to "yes"))
        assertEquals(5, CACasperCacheConfig("x").maxMemoryCount)
        assertEquals(false, CACasperCacheConfig("x").ignoreCache) // not a Boolean: the default

        Tracker.track("tech_casper_test", mapOf("type" to 1))
        // Tracker events are logged under the ErrorReporter tag as the event name followed by its
        // params map.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "tech_casper_test {type=1}" })
    }

    @Test
    fun bridgeAnswersTogglesToastsAndLinks() {
        val bridge = DynamicBridge.bridgeDelegate!!
        Apollo.setToggle("hh_card", true, mapOf("title" to "hello"))
        // getApollo returns the toggle's state; the string param falls back to the given default
        // when the key is missing.
        assertTrue(bridge.getApollo("hh_card", false))
        assertEquals("hello", bridge.getApolloStringParam("hh_card", "title", "none"))
        assertEquals("none", bridge.getApolloStringParam("hh_card", "other", "none"))

        bridge.onToastShow(app, 2, "info")
        assertEquals("info", ShadowToast.getTextOfLatestToast())

        // An https link opens an activity with the link as its data.
        bridge.onHandleScheme(app, "https://example.org/a")
        assertEquals(Uri.parse("https://example.org/a"), shadowOf(app).nextStartedActivity.data)
        bridge.onHandleScheme(app, "peltelin://nothing")
        assertNull(shadowOf(app).nextStartedActivity) // no page of the app takes it
        // startWebActivity starts an ACTION_VIEW intent.
        bridge.startWebActivity(app, "http://example.org/b")
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun fragmentPageInfoComesFromItsRouteArguments() {
        val pages = CasperSDKEngine.handlerForProtocol(CasperFragmentProtocol::class.java) as CACasperNavigationHandlerProtocol
        val fragment = Fragment().apply {
            arguments = Bundle().apply {
                // The route URI's query parameters become entries, along with CAPageContextKey and
                // the whole URI as origin_url.
                putString("DRouter_request_build_uri", "peltelin://card?id=7&from=home")
                putSerializable("CAPageContextKey", "ctx")
            }
        }
        assertEquals(mapOf("id" to "7", "from" to "home", "CAPageContextKey" to "ctx", "origin_url" to "peltelin://card?id=7&from=home"),
                pages.queryInfoForFragment(fragment))
        // A fragment with no arguments gives an empty map.
        assertEquals(emptyMap<String, Any?>(), pages.queryInfoForFragment(Fragment()))
    }
}
