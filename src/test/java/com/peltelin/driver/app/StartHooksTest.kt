/*
 * Robolectric tests that drive the application's start-up hooks and check what each one leaves
 * behind. Most tests point a StubServer at chosen request paths, run app.onCreate() again so the
 * hooks fire inside the test, and wait with idleUntil for an asynchronous effect. Such an effect
 * may be a shared-preference key, a singleton field or a listener count; the test then asserts on
 * the SDK singletons, a freshly built MainActivity or Robolectric shadows. The grey-style,
 * remote-config and privacy tests read the same SharedPreferences files and keys the app writes,
 * so they break if those names change. forgetEarlierHomeLoad runs before every test, and the last
 * server a test started is stopped after it.
 */
package com.peltelin.driver.app

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.view.Gravity
import android.view.View
import com.didi.sdk.app.scene.SceneManager
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.didi.safety.god.manager.SafetyGodManager
import com.didichuxing.apollo.sdk.Apollo
import com.xiaojuchefu.prism.tool.Prism
import com.peltelin.driver.MainActivity
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartHooksTest {

    /**
     * The cast fails unless the application class under test is HHDriverApplication; holding it
     * lets tests call onCreate() again to repeat start-up.
     */
    private val app = RuntimeEnvironment.getApplication() as HHDriverApplication
    /**
     * The grey-style tests watch the "enabled" key of this file, which the start hook writes from
     * the server's isGreyStyle answer.
     */
    private val greyFlag = app.getSharedPreferences("hh_grey_style", Context.MODE_PRIVATE)
    /**
     * Null until a test calls serve, so tearDown's safe call also covers tests that start no
     * server.
     */
    private var server: StubServer? = null

    @Before
    fun noEarlierHomeLoad() = forgetEarlierHomeLoad()

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Builds, creates and resumes a new MainActivity each call and reports its decor view's layer
     * type; a greyed page is expected to show up as a hardware layer.
     */
    private fun homeLayerType() = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView.layerType

    @Test
    fun greyStyleFromTheServerGreysTheHomePage() {
        // The first page, built before any grey answer, must have no layer, so the later hardware
        // layer can only come from the server's flag.
        assertEquals(View.LAYER_TYPE_NONE, homeLayerType())

        server = serve(GREY_PATH to """{"errno":0,"data":{"isGreyStyle":true}}""")
        app.onCreate()
        // The activity must be built only after the flag is written, otherwise the new page would
        // still see the old value.
        idleUntil { greyFlag.getBoolean("enabled", false) }
        assertEquals(View.LAYER_TYPE_HARDWARE, homeLayerType())
    }

    @Test
    fun greyStyleIsNotAppliedWhenTheServerSaysNoOrFails() {
        // The flag is set to true first, so the test passes only if the hook actively clears it.
        greyFlag.edit().putBoolean("enabled", true).commit()
        server = serve(GREY_PATH to """{"errno":0,"data":{"isGreyStyle":false}}""")
        app.onCreate()
        idleUntil { !greyFlag.getBoolean("enabled", true) }
        assertFalse(greyFlag.getBoolean("enabled", true))

        greyFlag.edit().putBoolean("enabled", true).commit()
        // The previous server is stopped by hand because tearDown stops only the one held in
        // server at the end.
        server?.stop()
        // No answers are given, so the grey request fails, and a failure must clear the flag just
        // as a "false" answer does.
        server = serve()
        app.onCreate()
        idleUntil { !greyFlag.getBoolean("enabled", true) }
        assertFalse(greyFlag.getBoolean("enabled", true))
    }

    @Test
    fun apolloRequestsCarryTheAppsParamsAndRefreshOnLoginChange() {
        // No onCreate here: the request checked is the one made during the application's own
        // start.
        val request = Apollo.getLastRequest()
        assertEquals("https://as.example/gulf_driver", request.url)
        assertEquals("com.peltelin.driver", request.params["package_name"])
        assertEquals("1", request.params["app_id"])
        assertEquals(Build.MODEL, request.params["model"])
        // car_level is expected to be sent as an empty string rather than left out.
        assertEquals("", request.params["car_level"])

        // seen stays null unless the toggle callback runs, so the later assertion proves the login
        // change delivered the toggle.
        var seen: Boolean? = null
        AbManager.getInstance().getToggle("hh_test_toggle") { seen = it.allow() }
        Apollo.setToggle("hh_test_toggle", true, emptyMap())
        ApolloInitHelper.onLoginStateChanged(true)
        assertEquals(true, seen)
        // A different request object shows the login change sent a fresh request instead of
        // keeping the start-up one.
        assertNotSame(request, Apollo.getLastRequest())
    }

    @Test
    fun remoteConfigIsFetchedAndKept() {
        val config = app.getSharedPreferences("hh_remote_config", Context.MODE_PRIVATE)
        server = serve("biz-api/v1/driver/dGetConfig/index" to """{"errno":0,"data":{"h5_entrance_url":"https://h5.example/"}}""")
        app.onCreate()
        // Waits for the key because the config is fetched off the test thread after onCreate.
        idleUntil { config.contains("h5_entrance_url") }
        assertEquals("https://h5.example/", config.getString("h5_entrance_url", null))
    }

    @Test
    fun toastsAreCentredInTheAppsStyle() {
        ToastManager.getInstance().showToast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
    }

    @Test
    fun upgradeGetsTheBuiltInConfigWithALoadingDialogOnTheCurrentPage() {
        val config = UpgradeService.getInstance().config
        assertEquals(UpgradeInitHelper.API_HOST, config.getHost())
        val factory = config.getCustomLoadingDialogFactory()!!
        // With no activity on screen the factory has nothing to attach to and returns null.
        assertNull(factory.create())

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = factory.create()
        assertTrue(dialog is KfLoadingDialog)
        // The dialog's context wraps the page, so its base context must be the very MainActivity
        // just built.
        assertSame(home, (dialog!!.context as ContextWrapper).baseContext)
    }

    @Test
    fun safetyGodIsSetUpWithTheLocationAndOpensItsLinks() {
        assertEquals(1, SafetyGodManager.getStyle())
        assertEquals("https://security.rideplatform.example", SafetyGodManager.getUrl())
        // Without permission or a known fix the provider reports 0.0 latitude.
        assertEquals(0.0, SafetyGodManager.getLocationProvider().latitude(), 0.0)

        // The same provider object then reports the new coordinates, so it reads the location on
        // each call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        assertEquals(39.9, SafetyGodManager.getLocationProvider().latitude(), 0.0)
        assertEquals(116.4, SafetyGodManager.getLocationProvider().longitude(), 0.0)

        SafetyGodManager.getCallback().openUrl("https://help.example/face")
        // nextStartedActivity takes the intent the openUrl callback started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://help.example/face", intent.dataString)
    }

    @Test
    fun shownPagesAreSceneAndPrismTracked() {
        // Called only to show MainActivity so its scene and page-show event are recorded.
        homeLayerType()
        assertEquals(DriverSceneRegistry.HOME, SceneManager.sceneCurrent)
        assertEquals("page_show MainActivity", Prism.getEvents().last())
    }

    @Test
    fun businessSdkKeepsTheDriversCityFromTheServerAndTheOnlineDriverStaysOnline() {
        // The driver is made online before start-up so the test can check that a successful city
        // answer leaves that state alone.
        OnlineStateBusinessService.getInstance().setState(OnlineStateBusinessServiceProvider.STATE_ONLINE)
        server = serve(CITY_PATH to """{"errno":0,"data":{"city_id":"52"}}""")
        app.onCreate()
        idleUntil { BusinessSdk.getInstance().cityId != null }

        assertEquals("52", BusinessSdk.getInstance().cityId)
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        val config = BusinessSdk.getInstance().config
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        assertEquals("gs", config.productLine)
        assertEquals("driver_key", config.key)
        // 20 minutes, i.e. 20 × 60 000 = 1 200 000 ms between city updates.
        assertEquals(20 * 60_000L, config.provider.cityProvider.intervalMillis)
        assertFalse(config.provider.cityProvider.isCacheEnabled)
    }

    @Test
    fun serverRefusingTheOnlineDriverTakesHimOffline() {
        OnlineStateBusinessService.getInstance().setState(OnlineStateBusinessServiceProvider.STATE_ONLINE)
        // A nonzero errno stands for the server refusing; the driver is then expected to fall back
        // to the provider's default state.
        server = serve(CITY_PATH to """{"errno":10001,"errmsg":"not allowed"}""")
        app.onCreate()
        idleUntil { !OnlineStateBusinessService.getInstance().isOnline }
        assertEquals(OnlineStateBusinessServiceProvider.Provider.getDefaultState(), OnlineStateBusinessService.getInstance().state)
    }

    @Test
    fun cityUpdateIsRetriedAsTheToggleSaysThenWaitsItsInterval() {
        // Three retries apply while no toggle says otherwise.
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount())
        // time_interval is in minutes and retry_count overrides the default: 5 × 60 000 gives the
        // 300 000 ms asserted next.
        Apollo.setToggle("hh_driver_update_city_id_config", true, mapOf("time_interval" to 5, "retry_count" to 1))
        assertEquals(5 * 60_000L, LocationInitHelper.getUpdateCityInterval())

        val answers = mutableListOf<Int>()
        BusinessSdk.getInstance().setStateListener { answers += it }
        // Every city request gets errno 1, so each attempt reports 1 to the state listener.
        server = serve(CITY_PATH to """{"errno":1}""")
        LocationInitHelper.init(app)
        // With retry_count 1 the expected answers are the first attempt plus one retry, two in
        // all.
        idleUntil { answers.size == 2 }
        // Four minutes is less than the five-minute interval, so no third request may start; the
        // sleep lets a stray request finish and the idle runs its posted callbacks before the
        // count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(4))
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 1), answers)
    }

    @Test
    fun stateReportWhileTheCityRequestIsOnItsWayKeepsOneUpdateLoop() {
        val answers = mutableListOf<Int>()
        BusinessSdk.getInstance().setStateListener { answers += it }
        server = serve(CITY_PATH to """{"errno":0,"data":{"city_id":"52"}}""")
        LocationInitHelper.init(app)
        // Idling once sends the init request, so reportState arrives while it is under way.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        BusinessSdk.getInstance().reportState()
        idleUntil { answers.size == 2 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(LocationInitHelper.getUpdateCityInterval()))
        idleUntil { answers.size >= 3 }
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 0, 0), answers)
    }

    @Test
    fun driverInfoHasTheAppsLawsAndTheDriversPrivacyAgreement() {
        val driverInfo = DriverInfoService.getInstance()
        assertEquals(listOf("Driver Service Agreement", "Privacy Policy"), driverInfo.lawList.map { it.name })
        assertEquals("https://page.platform.example/driver/privacy", driverInfo.lawList[1].url)
        assertFalse(driverInfo.isPrivacyProtocolSigned)

        app.getSharedPreferences("hh_privacy_protocol", Context.MODE_PRIVATE).edit().putBoolean("signed", true).commit()
        // The signed flag is read from preferences on each call rather than cached when the
        // service was set up.
        assertTrue(driverInfo.isPrivacyProtocolSigned)
    }

    @Test
    fun appLogGoesToTheDefaultSourcesFileWithItsLabel() {
        Logger.getInstance().warn("StartHooksTest", "written", null)
        val lines = java.io.File(app.filesDir, "logs/default_main.log").readLines()
        // Expected format: source name, level letter, tag and message, written to the default
        // source's file under filesDir/logs.
        assertEquals("default W StartHooksTest: written", lines.last())
    }

    private companion object {
        /**
         * City answers drive cityId, the online state and the update loop in the tests above.
         */
        const val CITY_PATH = "biz-api/v1/driver/dGeoReverse/index"
        const val GREY_PATH = "biz-api/v1/driver/getIndexGrayStyle"
    }
}
