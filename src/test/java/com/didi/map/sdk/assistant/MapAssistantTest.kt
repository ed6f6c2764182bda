/*
 * Checks small parts of the map assistant under Robolectric, one per test. It covers the app
 * context holder and the version line logged at start, and the keyword text store. It also covers
 * main-thread posting with cancellation by what-code, the dialog builder, and event tracking into
 * the analytics stub, plus Gson parsing. The last test wires a wake-scene presenter to a stub
 * voice presenter.
 */
package com.didi.map.sdk.assistant

import android.os.Looper
import android.view.View
import com.didi.map.sdk.assistant.action.GsonUtils
import com.didi.map.sdk.assistant.business.EventTracker
import com.didi.map.sdk.assistant.business.WakeScenePresenter
import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.map.sdk.assistant.net.bubble.TextContent
import com.didi.map.sdk.assistant.ui.VoiceMessage
import com.didi.map.sdk.assistant.ui.VoiceViewPresenter
import com.didi.map.sdk.assistant.ui.WakeScene
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapAssistantTest {

    @Test
    fun theAssistantKnowsTheAppAndLogsItsVersionAtStart() {
        // The holder already has the application without the test setting it, so it is filled
        // during app start.
        assertSame(RuntimeEnvironment.getApplication(), AssistantContextHolder.getContext())
        // Exactly one line is logged under the V_INFO tag.
        assertEquals(listOf("v1:0.0.511.1 build_app_type:driver"), ShadowLog.getLogsForTag("V_INFO").map { it.msg })
    }

    @Test
    fun textStoreAnswersKeywordsAndIsEmptyWithoutThem() {
        val store = TextContentManager.getInstance()
        // An empty store gives null for a random content and an empty string for an unknown
        // keyword.
        assertNull(store.pickRandomContent())
        assertEquals("", store.getAnswer("weather"))
        // An empty list is stored but does not count as having answers.
        store.putAnswers("weather", emptyList())
        assertEquals(false, store.hasAnswers("weather"))
        store.putAnswers("weather", listOf("sunny"))
        assertEquals("sunny", store.getAnswer("weather"))
        val content = TextContent()
        store.setTextContents(listOf(content))
        assertSame(content, store.pickRandomContent())
    }

    @Test
    fun mainThreadRunsPostsAndCancelsByWhat() {
        val ran = mutableListOf<String>()
        // Posting from a background thread checks the hop to the main looper; join makes sure the
        // runnable is queued before the steps below.
        Thread { MainThread.runOnMainThread { ran += "run main=${Looper.myLooper() == MainThread.mainLooper()}" } }.apply { start(); join() }
        // What-code 7 is removed before the clock moves, so only the untagged post runs.
        MainThread.postDelayedWithWhat(7, { ran += "cancelled" }, 100)
        MainThread.postDelayed({ ran += "delayed" }, 100)
        MainThread.removeMessages(7)
        // The main looper is paused under Robolectric; advancing 200 ms passes both 100 ms delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("run main=true", "delayed"), ran)
    }

    @Test
    fun builtDialogShowsTheViewAndTellsItsDismissal() {
        var dismissed = false
        val view = View(RuntimeEnvironment.getApplication())
        val dialog = AssistantDialogBuilder.create().setView(view).setOnDismissListener { dismissed = true }
                .build(RuntimeEnvironment.getApplication())
        dialog.show()
        // The view's root being the dialog's decor view shows it was placed in the dialog's
        // window.
        assertSame(dialog.window!!.decorView, view.rootView)
        dialog.dismiss()
        // The dismiss listener is delivered through the main looper, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }

    @Test
    fun trackedEventGoesToAnalyticsWithItsParams() {
        EventTracker.create("map_assistant_wake").param("scene", "navi").param("count", 2).track()
        // The stub prints params sorted by key (count before scene), not in the order they were
        // added.
        assertEquals("map_assistant_wake {count=2, scene=navi}", OmegaSDK.getEvents().last())
        // Gson reads a JSON number in an untyped map as a Double, so 1 comes back as 1.0.
        assertEquals(mapOf("a" to 1.0), GsonUtils.fromJson("""{"a":1}""", Map::class.java))
    }

    @Test
    fun wakeScenePresenterForwardsVoiceMessagesUntilReleased() {
        val seen = mutableListOf<Int>()
        // The subclass records each state it is given, and retain exposes the protected
        // retainTime.
        val presenter = object : WakeScenePresenter() {
            override fun onActionResult(result: ActionResult?) {}
            override fun onVoiceMessage(message: VoiceMessage?, state: Int) {
                seen += state
            }
            fun retain() = retainTime
        }
        var listener: VoiceViewPresenter.Listener? = null
        // The stub keeps the listener the presenter registers, so the test can fire voice messages
        // straight into it.
        val voice = object : VoiceViewPresenter() {
            override fun addListener(l: VoiceViewPresenter.Listener) {
                listener = l
            }
        }
        val scene = WakeScene()
        presenter.enterScene(RuntimeEnvironment.getApplication(), "tag", scene, null, voice)
        listener!!.onVoiceMessage(VoiceMessage(), 3)
        assertEquals(listOf(3), seen)
        assertSame(scene, presenter.currentScene)
        // retainTime reads -1 after entering this scene.
        assertEquals(-1L, presenter.retain())

        // Releasing clears the current scene.
        presenter.release()
        assertNull(presenter.currentScene)
    }
}
