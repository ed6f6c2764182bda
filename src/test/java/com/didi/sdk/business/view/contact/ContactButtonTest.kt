/*
 * Drives ContactButtonHelper with a plain View and a badge that logs each call into the shared
 * list "seen". The checks cover what a click does for an open or a closed contact button, how
 * unread counts become badge text and visibility, and that a null control info hides the button.
 */
package com.didi.sdk.business.view.contact

import android.view.View
import com.didi.sdk.business.api.IMServiceProvider.ContactBtnControlInfo
import com.didi.sdk.business.api.IMServiceProvider.ContactViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactButtonTest {

    private val button = View(RuntimeEnvironment.getApplication())
    private val seen = mutableListOf<String>()
    /**
     * A recording badge that keeps the last control info and logs every text and visibility change
     * to "seen".
     */
    private val badge = object : ContactViewState {
        var info: ContactBtnControlInfo? = null
        override fun setControlInfo(info: ContactBtnControlInfo?) { this.info = info }
        override fun setText(text: CharSequence?) { seen += "badge $text" }
        override fun setVisibility(visibility: Int) { seen += "badge visible=${visibility == View.VISIBLE}" }
    }

    /**
     * The IM opener and the after-click action only log, so their order is visible in "seen".
     */
    private fun bind(info: ContactBtnControlInfo?) =
            ContactButtonHelper.bindContactButton(button, badge, { seen += "open IM" }, info, { seen += "after" })

    @Test
    fun anOpenContactButtonOpensTheOrdersImAndShowsItsUnreadCount() {
        // Type 1 is an open button: visible and not selected.
        val info = ContactBtnControlInfo(1)
        bind(info)
        assertSame(info, badge.info)
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(button.isSelected)
        button.performClick()
        // A count of 3 shows "3", 120 is capped at "99+", and 0 only hides the badge without
        // setting text.
        ContactButtonHelper.updateUnreadCount(badge, info, 3)
        ContactButtonHelper.updateUnreadCount(badge, info, 120)
        ContactButtonHelper.updateUnreadCount(badge, info, 0)
        assertEquals(listOf("open IM", "after", "badge 3", "badge visible=true", "badge 99+", "badge visible=true",
                "badge visible=false"), seen)
    }

    @Test
    fun aClosedButtonTellsWhyAndNoInfoHidesIt() {
        // Type 2 is closed: the button is selected, and a click toasts the intercept message
        // instead of opening IM. The after-click action still runs.
        bind(ContactBtnControlInfo(2).apply { interceptMsg = "The trip has ended" })
        assertTrue(button.isSelected)
        button.performClick()
        assertEquals("The trip has ended", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("after"), seen)
        // For a closed button even a positive count hides the badge.
        ContactButtonHelper.updateUnreadCount(badge, badge.info, 3)
        assertEquals("badge visible=false", seen.last())

        // Null info hides the button itself with GONE.
        bind(null)
        assertEquals(View.GONE, button.visibility)
    }
}
