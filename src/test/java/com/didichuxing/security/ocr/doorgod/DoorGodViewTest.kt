/*
 * Walks DoorGodViewImpl through its result page. The test binds a CardDetectView, wraps a content
 * view and reports a detection. It then plays the positive, retry and exit buttons, while the
 * PageContext listener records each callback in heard with the page's card value. It also shows
 * that a positive action set afterwards replaces the capture-and-complete path.
 */
package com.didichuxing.security.ocr.doorgod

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.safety.onesdk.DetectResult
import com.didi.safety.onesdk.business.base.PageContext
import com.didi.safety.onesdk.business.detect.CardDetectView
import com.didi.safety.onesdk.business.detect.DetectOptions
import com.didichuxing.security.ocr.OcrSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoorGodViewTest {

    private val heard = mutableListOf<String>()
    /**
     * pageData goes into the OcrSession and comes back to the listener, which prints its card
     * entry.
     */
    private val pageData = Bundle().apply { putString("card", "id_front") }
    private val page = PageContext(object : PageContext.PageListener {
        override fun onExit(pageData: Bundle) { heard += "exit " + pageData.getString("card") }
        override fun onRetake() { heard += "retake" }
        override fun onCaptured(data: Any) { heard += "captured $data" }
        override fun onComplete(data: Any, pageData: Bundle) { heard += "complete $data " + pageData.getString("card") }
    })

    @Test
    fun doorGodPageConfirmsTheCapturedCardAndHandsItOn() {
        CardDetectView.config.algoModelSwitch = true
        // The Kotlin "\\n" is a backslash and an n; the result page shows it as a real line break.
        CardDetectView.config.confirmUploadPageHintWriting = "Is the card clear?\\nAll four corners?"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val doorGod = DoorGodViewImpl(OcrSession(pageData), activity, page, DetectOptions())
        val view = CardDetectView(activity)
        // bindDetectView comes before wrapView; the tip read below is the detect view's second
        // child after wrapping.
        doorGod.bindDetectView(view)
        doorGod.wrapView(View(activity))
        val tip = view.getChildAt(1) as TextView
        assertFalse(doorGod.isResultPage)

        // A successful detection switches to the result page and sets the configured hint.
        doorGod.onDetectSuccess(DetectResult("photo-1"))
        assertTrue(doorGod.isResultPage)
        assertEquals("Is the card clear?\nAll four corners?", tip.text.toString())
        // The default positive action reports captured with the result data, then complete with
        // the data and pageData.
        doorGod.onPositiveClick()
        assertEquals(listOf("captured photo-1", "complete photo-1 id_front"), heard)

        // Retry reports retake; exit reports exit with pageData.
        doorGod.onRetry()
        doorGod.onExitClicked()
        assertEquals(listOf("retake", "exit id_front"), heard.drop(2))

        var custom = false
        // After setPositiveAction, a positive click runs that action.
        doorGod.setPositiveAction { custom = true }
        doorGod.onPositiveClick()
        assertTrue(custom)
    }
}
