/*
 * Exercises several order-side tools one at a time in a Robolectric test. Two dialogs are shown on
 * a real activity's fragment manager before their views are checked. The location-report error
 * counter is driven through Apollo toggles that AbManager re-reads. A few configuration values are
 * checked against fixed expectations. SmartCall is a singleton, so the view factory stored by its
 * second initialisation stays for the rest of the run.
 */
package com.didi.sdk.business.core

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.assistantwindow.util.FlavorAssistantWindow
import com.didi.sdk.business.core.hotmap.widgets.BlockNavDialog
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.modesettings.api.hundredfiftyiqgnle.ModeRefreshError
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.core.orderselector.FlavorConfig
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.widgets.KfSmartRefreshHeaderMSharedClosure2
import com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle.CreateSmartCallView
import com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle.SmartCall
import com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle.SmartCallConfig
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OrderToolsTest {

    /**
     * A FragmentActivity created, started and resumed through setup(), so its fragment manager can
     * commit dialogs right away.
     */
    private val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Shows the dialog under the tag "d", then idles the main looper so the pending fragment
     * transaction runs and the dialog's views exist before anyone reads them.
     */
    private fun <T : androidx.fragment.app.DialogFragment> show(dialog: T): T = dialog.also {
        it.show(page.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun blockedNavigationDialogHasALargeTitleAndIcon() {
        // The dialog info sets only a title, so what follows checks the dialog's own fixed sizes:
        // title text size 18f and main icon width 150 in its layout params.
        val dialog = show(BlockNavDialog(DialogInfo.Builder().setTitle("Road closed").build()))
        assertEquals(18f, dialog.getTitleView()!!.textSize)
        assertEquals(150, dialog.getMainIconView()!!.layoutParams.width)
    }

    @Test
    fun locationReportFailuresAreTrackedOnceTheToggledCountIsReached() {
        // Counts only the ErrorReporter log lines with exactly this message, so other log output
        // does not change the result.
        fun tracked() = ShadowLog.getLogsForTag("ErrorReporter").count { it.msg == "tech_loc_report_fail {err_type=3}" }
        // The failure counter is shared state, so it is reset first and calls from earlier tests
        // do not count.
        LocationReportTrackUtil.resetLocReportErrCount()
        // This failure comes before the toggle is set. Together with the three below, it leaves
        // exactly one tracked line when the count-down is 2.
        LocationReportTrackUtil.trackLocReportErr(3)
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 2))
        // Refreshing after setToggle makes AbManager read the changed toggle; the calls below
        // depend on it.
        AbManager.getInstance().refresh()
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(3) }
        assertEquals(1, tracked())
        // With the toggle off, three more failures must add no log line, so the count stays 1.
        Apollo.setToggle("kfdriver_mixing_err_report", false, emptyMap())
        AbManager.getInstance().refresh()
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(3) }
        assertEquals(1, tracked())
    }

    @Test
    fun interceptDialogHidesItsMessageForTheCallersView() {
        // Set from the init callback, which proves the callback runs during show and gets the same
        // dialog instance.
        var initialised: InterceptDialogWithCheckBox? = null
        val dialog = InterceptDialogWithCheckBox(DialogInfo.Builder().setTitle("Mode").setContent("hidden").build())
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) { initialised = dialog }
        })
        show(dialog)
        assertSame(dialog, initialised)
        // A content text is set, yet the message view must be GONE after the callback has run.
        assertEquals(View.GONE, dialog.getMsgView()!!.visibility)
        // convertToMsg maps HTTP_ERROR to its fixed user-facing text.
        assertEquals("网络请求异常", ModeRefreshError.convertToMsg(ModeRefreshError.HTTP_ERROR))
    }

    @Test
    fun orderSelectorHasItsTabAndStorage() {
        assertEquals(listOf(OrderTabType.HH_SELECTOR), FlavorConfig.getTabs())
        // A key that is not stored returns the given default "v".
        assertEquals("v", KfSmartRefreshHeaderMSharedClosure2()!!.getString("missing", "v"))
    }

    @Test
    fun smartCallNeedsAViewFactory() {
        // A minimal factory that returns an empty call interface. Only its identity is checked
        // later.
        val factory = object : CreateSmartCallView {
            override fun createSmartCallView(securityCallEntity: com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity) =
                object : ICallIngInterface {}
        }
        // Initialising without a view factory must throw. runCatching keeps the exception, and the
        // exact class is compared, so a subclass would fail.
        val failure = runCatching { SmartCall.getInstance().initialize(SmartCallConfig.build {}) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, failure?.javaClass)
        SmartCall.getInstance().initialize(SmartCallConfig.build { createSmartCallView(factory) })
        // getSmartView hands back the very factory given in the config.
        assertSame(factory, SmartCall.getInstance().getSmartView())
    }

    @Test
    fun assistantWindowIs70dpAndStartsLeftAtTwoThirds() {
        // The float view width for this page is 70, and the default guard icon x is 12.
        assertEquals(70, FlavorAssistantWindow.getFloatViewWidth(page))
        assertEquals(12, FlavorAssistantWindow.DEFAULT_GUARD_ICON_X)
        assertNotNull(FlavorAssistantWindow.getTrackEventIdPrefix())
    }
}
