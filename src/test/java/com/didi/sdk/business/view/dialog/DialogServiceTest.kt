/*
 * Tests DialogService and its dialog factories on MainActivity and plain activities. MainActivity
 * shows an exit dialog only when the APK signature differs. The service returns the HH dialog and
 * reports clicks. Loading follows the current page, and an application context gets no dialog. The
 * Kf bottom and notice factories cover countdowns, auto-dismiss, links, schemes and the highlight
 * colour. @Before pushes ClickUtils' last-click time far into the past, so the first click in each
 * test is not dropped as too soon after an earlier test's click.
 */
package com.didi.sdk.business.view.dialog

import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory
import com.didi.sdk.business.view.dialog.kf.center_style.KfNoticeDialogFactory
import com.didi.sdk.tools.utils.ClickUtils
import com.peltelin.driver.MainActivity
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val clicks = mutableListOf<String>()

    @Before
    fun clicksOfEarlierTestsAreOld() {
        // The value is Long.MIN_VALUE / 2, not MIN_VALUE, so "now minus lastClick" stays inside
        // Long range instead of overflowing. For example, a now of 1e12 gives about 4.6e18.
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        forgetEarlierHomeLoad()
    }

    private fun activity(): FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun button(id: Int, text: String) = DialogInfo.DialogButtonInfo.Builder().setId(id).setText(text).build()

    /**
     * The listener logs "id/position/title". For example, the second button gives "2/1/Later".
     */
    private fun info() = DialogInfo.Builder().setTitle("Title").setMessage("Message")
            .addButton(button(1, "OK")).addButton(button(2, "Later"))
            .setListener { which, position, title -> clicks += "$which/$position/$title" }.build()

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * Waits until the dialog is resumed so its views are laid out before they are read.
     */
    private fun show(dialog: DialogFragment, activity: FragmentActivity = activity()) = dialog.also {
        it.show(activity.supportFragmentManager, null)
        idleUntil { it.isResumed }
    }

    @Test
    fun apkWithAnotherSignatureGetsTheExitDialogAtTheLauncher() {
        // Gives the package one signature, which MainActivity's launch check rejects, so it shows
        // the HH exit dialog with the invalid-signature tip.
        val packageInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        packageInfo.signingInfo = SigningInfo()
        shadowOf(packageInfo.signingInfo).setSignatures(arrayOf(Signature("0102")))

        val dialog = activity().supportFragmentManager.fragments.filterIsInstance<HHDialogFragment>().single()
        idleUntil { dialog.isResumed }

        assertEquals(app.getString(com.peltelin.driver.R.string.hh_main_invalidate_apk_sign_tips), dialog.text(R.id.content).text.toString())
    }

    @Test
    fun unsignedApkIsNotCheckedAndNoDialogShows() {
        // Without signing info no check runs and no dialog fragment is added.
        assertTrue(activity().supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun dialogServiceShowsTheAppsHhDialogAndTellsTheClickedButton() {
        val dialog = DialogService.getInstance().showDialog(activity(), info()) as HHDialogFragment
        idleUntil { dialog.isResumed }
        assertEquals("Title", dialog.text(R.id.title).text.toString())
        assertEquals("Message", dialog.text(R.id.content).text.toString())
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_icon).visibility)

        // Later is clicked first and OK second, but only one click is reported, "2/1/Later",
        // before the dialog goes.
        dialog.text(R.id.horizontal_second_button).performClick()
        dialog.text(R.id.first_button).performClick()
        idleUntil { !dialog.isAdded }

        assertEquals(listOf("2/1/Later"), clicks)
    }

    @Test
    fun pageClosedWithItsLoadingShownLetsTheNextPageShowLoading() {
        val closed = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        DialogService.getInstance().showLoading(closed.get())
        // Destroying the page alone does not remove its window, so the test removes it as the
        // system would. Only then can showLoading build a new dialog owned by the next page.
        closed.pause().stop().destroy()
        // as the system does, the closed page's windows go with it
        closed.get().windowManager.removeViewImmediate(ShadowDialog.getLatestDialog().window!!.decorView)
        val next = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogService.getInstance().showLoading(next)
        assertSame(next, ShadowDialog.getLatestDialog().ownerActivity)
        DialogService.getInstance().hideLoading(next)
    }

    @Test
    fun contextWithoutActivityGetsNoDialog() {
        assertNull(DialogService.getInstance().showDialog(app, info()))
    }

    @Test
    fun countdownButtonShowsItsSecondsAndTheDialogGoesAfterShowTime() {
        // With a 3000 ms show time and a 2 s countdown, the button reads OK(2s), then OK(1s), then
        // OK. The dialog stays until 3 s have passed and then closes without reporting a click.
        val info = info().apply { showTime = 3000; button[0].btnCountDown = 2 }
        val dialog = show(KfDialogFactory().create(info))
        val ok = dialog.text(R.id.first_button)
        assertEquals("OK(2s)", ok.text.toString())

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("OK(1s)", ok.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("OK", ok.text.toString())
        assertTrue(dialog.isAdded)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(dialog.isAdded)
        assertTrue(clicks.isEmpty())
    }

    @Test
    fun bottomDialogWithoutALineLimitShowsItsMessage() {
        val dialog = show(KfDialogFactory().create(info()))
        // The content height is only known after a layout pass, which the 100 ms idle lets happen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(dialog.text(R.id.content).height > 0)
    }

    @Test
    fun buttonSchemeOpensAfterTheDialogWentAndLinksInTheMessageOpen() {
        val info = info().apply {
            // The HTML link becomes one ClickableSpan that opens its URL.
            content = """See <a href="https://rules.example/a">the rules</a>"""
            // scheme_type 1 makes the OK button dismiss the dialog and then open the scheme as
            // ACTION_VIEW. The click is still reported as "1/0/OK".
            button[0].scheme_type = 1
            button[0].scheme = "https://rules.example/b"
        }
        val dialog = show(KfDialogFactory().create(info))
        val content = dialog.text(R.id.content).text as Spanned
        content.getSpans(0, content.length, ClickableSpan::class.java).single().onClick(dialog.text(R.id.content))
        assertEquals("https://rules.example/a", shadowOf(app).nextStartedActivity.dataString)

        dialog.text(R.id.first_button).performClick()
        idleUntil { !dialog.isAdded }
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://rules.example/b", opened.dataString)
        assertEquals(listOf("1/0/OK"), clicks)
    }

    @Test
    fun noticeDialogHighlightsItsButtonInTheAppsColour() {
        // The highlighted first button uses the app's highlight colour, and the plain second
        // button uses color_666666.
        val info = info().apply { button[0].is_highlight = true }
        val dialog = show(KfNoticeDialogFactory().create(info))
        assertEquals(app.getColor(com.peltelin.driver.R.color.hh_highlight_color), dialog.text(R.id.first_button).currentTextColor)
        assertEquals(app.getColor(R.color.color_666666), dialog.text(R.id.second_button).currentTextColor)
    }
}
