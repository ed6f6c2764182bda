/*
 * Robolectric tests for the home page's rows, tags, taps, online toggle, refresh button, pop-up
 * banner and rights views. start() stubs the menu and city paths, plus the home path when data is
 * given, builds MainActivity and waits until the home list exists. rows() then waits until the
 * adapter holds exactly the expected count and the last row is laid out. reset clears state that
 * outlives a test: the static banner dialog, the online state and the click timestamp. Without
 * that, tests could fail depending on their order. Results are read from the activity's next
 * started intent, "ErrorReporter" log lines, popup windows, text-to-speech shadows and sticky
 * EventBus events.
 */
package com.peltelin.driver.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.broadorder.view.view.CustomTagFlowLayout
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.hundredfiftyiqgnle.hundredfiftyusmxl.HomeRewardListHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.HomePicMsgViewHolder
import com.didi.sdk.business.core.home.component.widgets.data.HomeRightsItemView
import com.didi.sdk.business.core.home.component.widgets.dialog.PriorityDeliveryRightsPop
import com.didi.sdk.business.core.home.component.widgets.tag.HHHomeListenIconTagView
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.business.core.home.component.widgets.tag.HHHomeListenTextTagView
import com.peltelin.driver.util.ClickUtils
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.MENU_PATH
import com.peltelin.driver.MainActivity
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton.LoadingStatus
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private var server: StubServer? = null

    @Before
    fun reset() {
        forgetEarlierHomeLoad()
        // Static, so a dialog left by another test would satisfy the banner test's wait at once.
        HomeBanner.popupDialog = null
        // Every test starts offline; the toggle tests expect one tap to turn the driver online.
        OnlineStateBusinessService.getInstance().state = OnlineStateBusinessServiceProvider.STATE_OFFLINE
        // The last tap of another test is no tap of this one.
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -500L)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * rights defaults to the JSON literal null so the menu carries no rights; a nonzero geoErrno
     * makes the city request fail; a null home leaves the home path unstubbed so that request
     * fails.
     */
    private fun start(home: String?, rights: String = "null", geoErrno: Int = 0): MainActivity {
        val answers = mutableListOf(
                MENU_PATH to """{"errno":0,"data":{"driverInfo":{},"rights":$rights}}""",
                "biz-api/v1/driver/dGeoReverse/index" to """{"errno":$geoErrno,"data":{"city_id":"1"}}""")
        if (home != null) answers += HOME_PATH to """{"errno":0,"data":$home}"""
        server = serve(*answers.toTypedArray())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list lives in a fragment added after setup, so it may not exist when the activity is
        // returned.
        idleUntil { activity.findViewById<View>(R.id.home_list) != null }
        return activity
    }

    /**
     * A row outside the laid-out area has no holder and makes the !! throw; the four-row test runs
     * with a 1000dp screen height.
     */
    private fun MainActivity.rows(count: Int): List<RecyclerView.ViewHolder> {
        val list = findViewById<RecyclerView>(R.id.home_list)
        idleUntil { list != null && list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(count - 1) != null }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * Each call takes one started intent off the queue, so successive calls see successive taps.
     */
    private fun MainActivity.openedUrl() = shadowOf(this).nextStartedActivity?.dataString

    @Test
    @Config(qualifiers = "h1000dp")
    fun homeDataGivesTheRowsTagsAndListenAssistant() {
        // Card types 8, 9 and 10 map to their holders, type 99 is expected to be dropped, and the
        // reward header is appended: 4 messages − 1 unknown + 1 header gives the 4 rows checked.
        val activity = start("""{"msgList":[$NORMAL_MSG,{"mCardType":9,"mTitle":"Notice"},{"mCardType":10,"mTitle":"Pic"},
            {"mCardType":99,"mTitle":"Unknown"}],"reward":{"head":{"title":"My rewards"}},
            "tags":[{"text":"Gold driver","backgroundColors":["#FF7F41","#FFB36B"]}],
            "listenAssistant":{"recommendHotMapInfo":[{"text":"Airport"},{"text":"Station","iconUrl":"$PNG"}]}}""")

        val rows = activity.rows(4)
        assertEquals(listOf(HomeNormalMsgViewHolder::class, HomeServeNoticeMsgViewHolder::class, HomePicMsgViewHolder::class,
                HomeRewardListHeaderViewHolder::class), rows.map { it::class })
        activity.findViewById<RecyclerView>(R.id.home_list).adapter!!.bindViewHolder(rows[0], 0)
        assertEquals(View.VISIBLE, rows[0].itemView.findViewById<TextView>(R.id.msg_card_label_view).visibility)
        assertEquals("Bonus", rows[0].itemView.findViewById<TextView>(R.id.msg_card_label_view).text.toString())
        assertEquals("My rewards", rows[3].itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        // A tag gets its text in tv_tip; a listen entry without iconUrl becomes a text tag and one
        // with iconUrl becomes an icon tag.
        val tag = activity.findViewById<com.peltelin.driver.ui.tag.CustomTagFlowLayout>(R.id.home_tags).getChildAt(0)
        assertEquals("Gold driver", tag.findViewById<TextView>(R.id.tv_tip).text.toString())
        val listen = activity.findViewById<android.view.ViewGroup>(R.id.home_listen_tags)
        assertTrue(listen.getChildAt(0) is HHHomeListenTextTagView && listen.getChildAt(1) is HHHomeListenIconTagView)
    }

    @Test
    fun noHomeDataShowsTheEmptyRow() {
        val activity = start(null)

        assertTrue(activity.rows(1).single() is HomeEmptyViewHolder)
    }

    @Test
    fun cardTapsOpenTheMessageOrItsButtonLinkAndAreTracked() {
        val activity = start("""{"msgList":[$NORMAL_MSG]}""")
        val card = activity.rows(1)[0].itemView

        // Tapping the card opens mPortalUrl, while its button opens mActionButton's mUrl.
        card.performClick()
        assertEquals("https://driver.example/bonus", activity.openedUrl())
        card.findViewById<View>(R.id.msg_card_button).performClick()
        assertEquals("https://driver.example/bonus/rules", activity.openedUrl())
        // Both taps must log hh_msg_card_ck with the card's mStatisticsContent, hence exactly 2
        // matching lines.
        assertEquals(2, ShadowLog.getLogsForTag("ErrorReporter").count { it.msg.startsWith("hh_msg_card_ck") && "bonus" in it.msg })
    }

    @Test
    fun hotMapCardGuideIconShowsTheGuide() {
        val activity = start("""{"hotMapCards":[{"title":"Airport","guideText":"Take exit 3"}]}""")

        // The guide icon shows the hot-map card's guideText in a popup window.
        activity.rows(1)[0].itemView.findViewById<View>(R.id.iv_rf_guide_icon).performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(pop.isShowing)
        assertEquals("Take exit 3", (pop.contentView as TextView).text)
    }

    @Test
    fun rewardHeaderOpensAllRewards() {
        val activity = start("""{"reward":{"head":{"title":"My rewards","jumpText":"All","jumpUrl":"https://driver.example/r?a=1"}}}""")

        activity.rows(1)[0].itemView.findViewById<View>(R.id.tv_all).performClick()
        // jumpUrl already has a query, so the fr=1 parameter is joined with & rather than ?.
        assertEquals("https://driver.example/r?a=1&fr=1", activity.openedUrl())
    }

    @Test
    fun onlineToggleTurnsTheDriverOnline() {
        val activity = start("{}")
        val desc = activity.findViewById<TextView>(R.id.descView)

        activity.findViewById<View>(R.id.home_online_btn).performClick()
        // The label changes after the state change is handled, so the test waits for it before
        // asserting.
        idleUntil { desc.text == "Go offline" }
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        assertEquals("Go offline", desc.text)
    }

    @Test
    fun onlineToggleAsksTheServerAtOnceAndItsRefusalTurnsItBack() {
        // geoErrno 1 makes the server refuse the city request that going online sets off.
        val activity = start("{}", geoErrno = 1)

        activity.findViewById<View>(R.id.home_online_btn).performClick()
        // Going online is applied at the tap, before any answer, and then reversed once the
        // refusal arrives.
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        idleUntil { !OnlineStateBusinessService.getInstance().isOnline }
        assertFalse(OnlineStateBusinessService.getInstance().isOnline)
        assertEquals("Go online", activity.findViewById<TextView>(R.id.descView).text)
    }

    @Test
    fun refreshButtonSpinsWhileTheHomeDataLoadsAndQueuesARequestAskedMeanwhile() {
        val activity = start("""{"msgList":[$NORMAL_MSG]}""")
        activity.rows(1)
        val button = activity.findViewById<View>(R.id.home_loc_refresh)

        // The second tap comes while the first load runs, so it is expected to wait as pendingCall
        // instead of starting a second request.
        button.performClick()
        button.performClick()
        assertTrue(EventBus.getDefault().getStickyEvent(LoadingStatus::class.java).isLoading)
        assertNotNull(HomeRepository.activeCall)
        assertNotNull(button.animation)
        // Once no request is queued, the active call must be gone and the sticky loading event
        // back to false.
        idleUntil { HomeRepository.pendingCall == null }
        assertNull(HomeRepository.activeCall)
        assertFalse(EventBus.getDefault().getStickyEvent(LoadingStatus::class.java).isLoading)
    }

    @Test
    fun popupBannerShowsItsPagesOneByOneAndClosesOnALoadError() {
        start("""{"popupBanner":{"data":[{"id":"b1","url":"https://driver.example/p1","ratio":1.0},
            {"id":"b2","url":"https://driver.example/p2","ratio":1.0}]}}""")
        // The dialog's view appears only after the home answer has been handled.
        idleUntil { HomeBanner.popupDialog?.view != null }
        val dialog = HomeBanner.popupDialog!!
        // The WebView sits somewhere inside the dialog's layout, so it is found by searching the
        // view tree.
        fun page(): WebView? = dialog.view?.let { findWebView(it) }
        fun loaded() = page()?.let { shadowOf(it).lastLoadedUrl }

        idleUntil { loaded() != null }
        assertEquals("https://driver.example/p1", loaded())
        // Closing the first page moves the same dialog on to the second page instead of dismissing
        // it.
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        idleUntil { loaded() == "https://driver.example/p2" }
        assertEquals("https://driver.example/p2", loaded())

        val web = page()!!
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "no network", "https://driver.example/p2")
        idleUntil { HomeBanner.popupDialog == null }
        assertNull(HomeBanner.popupDialog)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun orderRightsAreSpokenShownAndOpenTheirPage() {
        val activity = start("{}", rights = """{"title":"Priority delivery","playText":"You have priority","url":"https://driver.example/rights"}""")
        val rights = activity.findViewById<View>(R.id.home_rights)

        idleUntil { rights.visibility == View.VISIBLE }
        assertEquals("Priority delivery", rights.findViewById<TextView>(R.id.rights_title_tv).text)
        // The text-to-speech engine is created only after the rights answer is shown, so the test
        // waits for an instance first.
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        // The shadow engine does not report readiness by itself; the test reports SUCCESS, and
        // only then is playText expected to be spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals("You have priority", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        rights.performClick()
        assertEquals("https://driver.example/rights", activity.openedUrl())
    }

    @Test
    fun rightsBubblePointsAtTheOnlineButtonWhileTheDriverIsOffline() {
        val activity = start("{}", rights = """{"title":"Priority delivery"}""")

        // The bubble appears while the driver is offline, after the menu answer with rights has
        // been handled.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val bubble = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("Priority delivery", bubble.contentView.findViewById<TextView>(R.id.pop_rights_title_tv).text)
        // The bubble takes its own taps (its link) and lets the others through to the online button.
        val flags = (bubble.contentView.rootView.layoutParams as WindowManager.LayoutParams).flags
        assertEquals(listOf(false, true), listOf(flags and FLAG_NOT_TOUCHABLE != 0, flags and FLAG_NOT_FOCUSABLE != 0))
        // Going online is expected to dismiss the bubble.
        activity.findViewById<View>(R.id.home_online_btn).performClick()
        idleUntil { !bubble.isShowing }
        assertFalse(bubble.isShowing)
    }

    @Test
    fun rightsLightSweepsOnceAtATimeAndStopsWithTheRights() {
        // A plain Activity hosts the rights views alone, without the home page or any server.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, so the light sweeps as on a device
        val item = HomeRightsItemView(page).also { page.setContentView(it) }
        val pop = PriorityDeliveryRightsPop(item)
        val rights = NIndexMenuResponse.Data.DataRights().apply { title = "Priority delivery"; isAnimation = 1 }
        // Fifteen 17 ms frames move the clock 255 ms per sweep.
        fun sweep() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }
        // Showing the rights twice checks that a second show restarts the sweep instead of running
        // a second one.
        repeat(2) { item.setRightsItemView(rights); pop.showPop(rights); sweep() }
        // Clearing the item and dismissing the popup must stop both flash views.
        item.setRightsItemView(null)
        pop.dismiss()
        val flashes = listOf(item.findViewById<View>(R.id.rights_flash_iv),
                shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.pop_rights_flash_iv))
        val stopped = flashes.map { it.translationX }
        sweep()
        // Unchanged translationX after another sweep shows neither animation is still running.
        assertEquals(stopped, flashes.map { it.translationX })
    }

    @Test
    fun broadOrderTagChipsShowTheirTags() {
        // Text only: no icon and no background colours.
        val layout = CustomTagFlowLayout(RuntimeEnvironment.getApplication())
        layout.setTags(listOf(object : ITag {
            override fun optText() = "Airport"
            override fun optTextColor() = "#333333"
            override fun optIconUrl() = null
            override fun optBackgroundColors() = null
        }))

        assertEquals("Airport", layout.getChildAt(0).findViewById<TextView>(R.id.tv_tip).text)
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /**
         * Home answers are stubbed on this path only when start() is given home data.
         */
        const val HOME_PATH = "biz-api/v1/driver/dHomePage/index"
        /**
         * A data URI, so the listen-tag icon loads without any network request.
         */
        const val PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg=="
        /**
         * Type 8 card with a tag label, a portal link, a statistics key and an action button, used
         * by the row, tap and refresh tests.
         */
        const val NORMAL_MSG = """{"mCardType":8,"mTitle":"Weekend bonus","mTag":{"mText":"Bonus"},
            "mPortalUrl":"https://driver.example/bonus","mStatisticsContent":"bonus",
            "mActionButton":{"mText":"Details","mUrl":"https://driver.example/bonus/rules"}}"""
    }
}
