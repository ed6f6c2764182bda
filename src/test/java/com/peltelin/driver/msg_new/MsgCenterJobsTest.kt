/*
 * Drives the driver app's message centre end to end under Robolectric. Pushes are injected with
 * hhPush, and the test checks what reaches the home list, the message box, speech output and
 * started activities. Helpers read the shared application and fire the last TextToSpeech
 * instance's init callback so that queued speech can be observed. Another helper brings up the
 * launcher with its home request answered before any push is sent. Several checks read logs under
 * the ErrorReporter and SchemeRouter tags, and one test sets the online state and served order id
 * on singletons, then puts them back to offline and none at its end.
 */
package com.peltelin.driver.msg_new

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgJumpDispatcher
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.hhPush
import com.google.gson.Gson
import com.peltelin.driver.MENU_PATH
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.idleUntil
import com.peltelin.driver.msg_new.holder.ImageViewHolder
import com.peltelin.driver.msg_new.holder.SpeakerViewHolder
import com.peltelin.driver.msg_new.holder.TextViewHolder
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MsgCenterJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reports SUCCESS to the init listener of the most recently created TextToSpeech, so speech
     * that waits for initialisation shows up as lastSpokenText; it must be called after the code
     * under test has created its engine.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }

    /** The stand-in server and the launcher's home list, once the home data has loaded. */
    private fun homeList(): Pair<StubServer, RecyclerView> {
        forgetEarlierHomeLoad()
        // Answers the menu path and the home page index with errno 0 and near empty data, so the
        // launcher can finish loading without real content.
        val server = serve(MENU_PATH to """{"errno":0,"data":{"driverInfo":{}}}""", "biz-api/v1/driver/dHomePage/index" to """{"errno":0,"data":{}}""")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list is looked up only once it exists, and the next wait holds until HomeRepository
        // has no call in flight, so pushed rows are not raced by the home response.
        idleUntil { home.findViewById<View>(R.id.home_list) != null }
        idleUntil { HomeRepository.pendingCall == null }
        return server to home.findViewById(R.id.home_list)
    }

    @Test
    fun pushedMessagesShowOnTheHomeList() {
        val (server, list) = homeList()
        // Four pushes of three types; the fourth carries an array where a title string is
        // expected, and the wait below expects exactly three rows, so that push must add nothing.
        hhPush(PushMessageType.kPushMessageTypeMarketingMsgReq, """{"mCardType":8,"mTitle":"Promo"}""")
        hhPush(PushMessageType.kPushMessageTypeDriverMsgPayReq, """{"mCardType":8,"mTitle":"Paid 5"}""")
        hhPush(PushMessageType.kPushMessageTypeRegisterResultReq, """{"mCardType":8,"mTitle":"Registered"}""")
        hhPush(PushMessageType.kPushMessageTypeMarketingMsgReq, """{"mCardType":8,"mTitle":[]}""")
        idleUntil { list.adapter?.itemCount == 3 && list.childCount == 3 }
        server.stop()

        // Rows read newest first: the last valid push is at the top.
        assertEquals(listOf("Registered", "Paid 5", "Promo"),
                (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_titlebar_title).text.toString() })
    }

    @Test
    fun eachPushedCardShowsItsLabelThoughTheLastHadTheSameText() {
        val (server, list) = homeList()
        // Each round waits until its card is at the top before the next push, so the second card
        // with the same tag text "Hot" is drawn only after the first one.
        for (n in 1..2) {
            hhPush(PushMessageType.kPushMessageTypeMarketingMsgReq, """{"mCardType":8,"mTitle":"Promo $n","mTag":{"mText":"Hot"}}""")
            idleUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_titlebar_title)?.text?.toString() == "Promo $n" }
        }
        server.stop()

        // Both label views must be visible, the earlier card's as well as the one pushed after it.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0 until 2).map { list.getChildAt(it).findViewById<View>(R.id.msg_card_label_view).visibility })
    }

    @Test
    fun messageBoxShowsSpeaksAndOpensThePushedMessages() {
        // The message service is set to the new version with HHCardFactory before any push, so the
        // pushes below are stored for the box.
        MsgBusinessService.getInstance().initialize(MsgCenterConfig.build { isNewVersion(true); cardFactory(HHCardFactory()) })
        hhPush(PushMessageType.kPushMessageTypeDriverMsgPayReq, """{"mTitle":"Reward 5"}""")
        // The first push is spoken as soon as it arrives, before the box is opened.
        assertEquals("Reward 5", spoken().lastSpokenText)
        hhPush(PushMessageType.kPushMessageTypeMarketingMsgReq, """{"mTitle":"Promo","mViewType":2,"mPortalUrl":"https://driver.example/promo"}""")
        hhPush(PushMessageType.kPushMessageTypeRegisterResultReq, """{"mTitle":"Registered","mMsgId":"r1"}""")
        // The idx extra names the message r1 that the box is opened for.
        val box = Robolectric.buildActivity(MsgBoxActivity::class.java, Intent(app, MsgBoxActivity::class.java).putExtra("idx", "r1")).setup().get()
        // Relies on the box content having one root group whose child 0 is the unread counter and
        // child 1 the card list.
        val list = (box.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).let { it.getChildAt(0) as android.view.ViewGroup }
        val unread = list.getChildAt(0) as TextView
        val cards = list.getChildAt(1) as RecyclerView
        idleUntil { cards.childCount == 3 }
        // Holder classes follow adapter order; position 1 is the promo with view type 2 and gets
        // ImageViewHolder.
        assertEquals(listOf(TextViewHolder::class, ImageViewHolder::class, SpeakerViewHolder::class),
                (0 until 3).map { cards.findViewHolderForAdapterPosition(it)!!::class })
        assertEquals("3 unread", unread.text.toString())

        // Tapping the promo card starts an activity with its portal URL as data, drops the unread
        // count from 3 to 2 and logs an event naming the title and the page.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("https://driver.example/promo", shadowOf(app).nextStartedActivity.dataString)
        assertEquals("2 unread", unread.text.toString())
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg.startsWith("hh_msg_item_sw {statistics_content=Promo, page=msg_box}") })
    }

    @Test
    fun speechOfMessagesIsHeldBackWhileServingOnACallOrSilentAndOffline() {
        // Walks the interceptor through one setting at a time: offline with no order and the
        // ringer untouched lets speech through, a silent ringer while offline holds it, going
        // online lets it through again, a served order holds it unless true is passed, and in-call
        // audio mode holds it even with true.
        val rule = MsgProviderImpl().getITTSInterceptor()
        val audio = app.getSystemService(AudioManager::class.java)
        OnlineStateBusinessService.getInstance().state = OnlineStateBusinessServiceProvider.STATE_OFFLINE
        OrderServingService.getInstance().orderCache.orderId = null
        assertFalse(rule.isIntercepted(false))
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        assertTrue(rule.isIntercepted(false))
        OnlineStateBusinessService.getInstance().state = OnlineStateBusinessServiceProvider.STATE_ONLINE
        assertFalse(rule.isIntercepted(false))
        OrderServingService.getInstance().orderCache.orderId = "s1"
        assertTrue(rule.isIntercepted(false))
        assertFalse(rule.isIntercepted(true))
        audio.mode = AudioManager.MODE_IN_CALL
        assertTrue(rule.isIntercepted(true))
        // Restores the offline state and empty order id the test set at its start, since both live
        // on singletons.
        OrderServingService.getInstance().orderCache.orderId = null
        OnlineStateBusinessService.getInstance().state = OnlineStateBusinessServiceProvider.STATE_OFFLINE
    }

    @Test
    fun tapOnAMessageOpensThePageItsTypeNames() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Runs the dispatcher for one message parsed from JSON and returns the next activity the
        // application was asked to start, or null when none was.
        fun tap(json: String, from: Int): Intent? {
            MsgJumpDispatcher.handleMsgClick(page, Gson().fromJson(json, HomeMsg::class.java), from)
            return shadowOf(app).nextStartedActivity
        }
        assertEquals("https://driver.example/promo", tap("""{"mActionButton":{"mUrl":"https://driver.example/promo","mType":18}}""", 1)?.dataString)
        // A bottom part of type 8 opens MsgBoxActivity with the message id as the idx extra.
        val box = tap("""{"mMsgId":"m9","mBottom":{"mType":8}}""", 2)
        assertEquals(MsgBoxActivity::class.java.name to "m9", box?.component?.className to box?.getStringExtra("idx"))
        // the settings page is not the project's: its link is logged, not opened
        assertNull(tap("""{"mPortalType":7}""", 3))
        assertTrue(ShadowLog.getLogsForTag("SchemeRouter").any { it.msg == "no page takes hhdriver://setting" })
    }

    @Test
    fun voiceMessageIsSpokenAndCancelled() {
        // Speaking from bytes returns a task id; cancelling that id after the engine has started
        // is expected to stop it, while the spoken text stays recorded.
        val id = SpiDepsApi.playTtsFromDmc("Hello".toByteArray(), 2, object : TTServiceProvider.Listener {}, "m1", null)
        val tts = spoken()
        SpiDepsApi.cancelTtsTask(id)

        assertEquals("Hello", tts.lastSpokenText)
        assertTrue(tts.isStopped)
    }
}
