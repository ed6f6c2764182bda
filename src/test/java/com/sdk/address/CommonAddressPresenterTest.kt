/*
 * Tests AddressEditActivity, the common-address page opened by startAddressEdit. The page loads
 * home and company from the StubServer, and a company picked in PoiSelectActivity is saved through
 * commonaddress/update. A refused or unanswered home/company switch reverts and ends its progress
 * dialog. A missing answer or unreachable server shows a toast and the empty view. page() clears
 * AddressModelImpl's cache before each open, so one test's answers never fill another page.
 */
package com.sdk.address

import android.app.Activity
import android.content.Intent
import android.view.View
import com.peltelin.driver.app.third.address.AddressInitHelper
import com.peltelin.driver.idleUntil
import com.sdk.address.address.model.AddressModelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonAddressPresenterTest {

    private val answers = Answers()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = answers.server.stop()

    private fun page(): AddressEditActivity {
        // Without this, cached addresses from an earlier page would be shown instead of the
        // current answer.
        AddressModelImpl.clearCache()
        val host = host()
        AddressInitHelper.addressApi.startAddressEdit(host, addressParam(), 7)
        return opened(host, AddressEditActivity::class.java)
    }

    private fun toastAfter(action: () -> Unit): String {
        // After the reset a null latest toast means no new toast yet, so the poll below only ends
        // on a toast shown by the action.
        ShadowToast.reset()
        action()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theCommonAddressPageShowsHomeAndCompanyAndSavesAPickedPoi() {
        answers["commonaddress/list"] = """{"errno":0,"homeCompanySwitch":1,"commonAddresses":[{"addressType":3,"displayname":"Home A"}]}"""
        answers["commonaddress/update"] = """{"errno":0,"commonAddresses":[{"addressType":3,"displayname":"Home A"},{"addressType":4,"displayname":"Tower"}]}"""
        val page = page()
        idleUntil { page.homeView.text == "Home: Home A" }
        // The answer holds only the home address, so company reads "not set". homeCompanySwitch 1
        // leaves the switch checked.
        assertEquals("Company: not set", page.companyView.text)
        assertTrue(page.switchView.isChecked)

        page.companyView.performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(PoiSelectActivity::class.java.name, pick.intent.component!!.className)
        // Delivering Tower as the pick makes the page send an update with address_type 4 and show
        // Tower.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(AddressApiImpl.EXTRA_RESULT, rpcPoi("Tower")))
        idleUntil { page.companyView.text == "Company: Tower" }
        assertTrue(answers.server.received("/commonaddress/update").contains(""""address_type":4"""))
        // When saving finishes, the page sets RESULT_OK and dismisses its progress dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRefusedOrUnansweredSwitchGoesBackAndEndsTheProgress() {
        answers["commonaddress/list"] = """{"errno":0,"homeCompanySwitch":1}"""
        // errno 1 refuses the switch, so a failure toast is shown and the switch stays checked.
        answers["commonaddress/switch"] = """{"errno":1}"""
        val page = page()
        idleUntil { page.switchView.isChecked }
        assertEquals(app.getString(R.string.backup_server_home_company_fail), toastAfter { page.switchView.performClick() })
        assertTrue(page.switchView.isChecked)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A body of "null" still ends with the progress dialog closed.
        answers["commonaddress/switch"] = "null"
        page.switchView.performClick()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noAnswerShowsTheEmptyPageWithTheErrorAndNoServerTheNetworkError() {
        // lateinit because the page is assigned inside the lambda that toastAfter runs.
        lateinit var page: AddressEditActivity
        // No list answer is set, so loading fails with the error-message toast and the empty view.
        assertEquals(app.getString(R.string.poi_one_address_error_message), toastAfter { page = page() })
        assertEquals(View.VISIBLE, page.emptyView.visibility)
        // With the server stopped, the network-error toast is shown instead.
        answers.server.stop()
        assertEquals(app.getString(R.string.poi_one_address_error_net), toastAfter { page = page() })
        assertEquals(View.VISIBLE, page.emptyView.visibility)
    }
}
