/*
 * Drives the permission models against a real FragmentActivity and plays the OS's part by hand. It
 * answers the page's permission requests, grants permissions on the shadow app, and returns
 * results from the settings screen. Each grant or denial lands in results as "granted X" or
 * "denied X", X being the manifest permission. The tests follow each flow: a description shown
 * while the OS asks, the denied dialog tagged "permission", the trip to the app's settings, and
 * asking again from the dialog. Also covered are repeated or recreated descriptions and dialogs,
 * the location check's states, and the online-state service binding.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.getOnlineStateService
import com.didi.sdk.foundation.permission.helper.PermissionHelper
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.HomePageShowLocationPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) {
            // getString() yields the manifest permission name, such as android.permission.CAMERA.
            results += "granted ${permission.getString()}"
        }

        override fun onDenied(permission: PermissionServiceProvider.Permission) {
            results += "denied ${permission.getString()}"
        }
    }

    /** The OS's answer to the page's last permission request (which ends the request, as the OS's dispatch does). */
    private fun answerRequest(grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // The activity ignores a new request while this flag is set, so the second request in the
        // phone-state test depends on clearing it.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Granting on the shadow app first makes later permission checks agree with the result
        // delivered below.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One result for each requested permission, all granted or all denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    private fun shownDialog(): DialogFragment {
        // The dialog is added by a fragment transaction that runs on the main looper.
        shadowOf(activity.mainLooper).idle()
        // Fails with a cast error if no fragment is tagged "permission".
        return activity.supportFragmentManager.findFragmentByTag("permission") as DialogFragment
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun deniedCameraShowsItsDialogAndGrantingItInTheSettingsProceeds() {
        val camera = CameraPermission.get()
        camera.requestPermission(activity, camera.getOnScanCode(), callback)
        // While the OS request is open, a description naming the permission is shown on the page.
        assertEquals(PermissionHelper.getCameraRequestTitle(), activity.findViewById<TextView>(com.didi.map.lib.R.id.permission_name).text)

        answerRequest(grant = false)
        // Answering the request removes that description.
        assertNull(activity.findViewById(com.didi.map.lib.R.id.permission_name))
        val dialog = shownDialog()
        assertEquals(PermissionHelper.getCameraDeniedTitle(), dialog.text(com.didi.map.lib.R.id.title))
        assertEquals(app.getString(R.string.go_open), dialog.text(com.didi.map.lib.R.id.confirm))
        dialog.requireView().findViewById<View>(com.didi.map.lib.R.id.confirm).performClick()

        // The dialog's confirm button opens the app's settings screen for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result code is CANCELED, yet the callback reports granted, so the permission's
        // current state decides and not the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("granted ${Manifest.permission.CAMERA}"), results)
        // The denial is also reported to ErrorReporter with type=1.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg.startsWith("tech_permission_denied") && "type=1" in it.msg })
    }

    @Test
    fun grantedStorageProceedsAtOnceAndDeniedPhoneStateAsksAgainFromItsDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SdCardPermission.get().requestPermission(activity, SdCardPermission.get().getOnScanQrCode(), callback)
        // Already granted, so no OS request is made and the callback is told at once.
        assertNull(shadowOf(activity).lastRequestedPermission)

        PhoneInfoPermission.get().requestPermission(activity, PhoneInfoPermission.get().getOnH5Take(), callback)
        answerRequest(grant = false)
        // Confirming the denied dialog asks the OS again.
        shownDialog().requireView().findViewById<View>(com.didi.map.lib.R.id.confirm).performClick()
        answerRequest(grant = true)
        // Storage is granted, then phone state is denied, then granted on the second ask.
        assertEquals(listOf("granted ${Manifest.permission.WRITE_EXTERNAL_STORAGE}", "denied ${Manifest.permission.READ_PHONE_STATE}",
                "granted ${Manifest.permission.READ_PHONE_STATE}"), results)
    }

    @Test
    fun aDescriptionShownTwiceGoesAtOneHide() {
        CameraPermission.get().showPermissionDesc(activity, "title", "desc")
        CameraPermission.get().showPermissionDesc(activity, "title", "desc")
        CameraPermission.get().hidePermissionDesc(activity)
        // Two shows followed by one hide leave no description on the page.
        assertNull(activity.findViewById(com.didi.map.lib.R.id.permission_name))
    }

    @Test
    fun aPermissionDialogRecreatedWithItsPageCloses() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CameraPermission.get().showPermissionDeniedDialog(page.get(), "title", "message", "no", "yes", Runnable {})
        shadowOf(page.get().mainLooper).idle()
        // After recreation the dialog is not restored with the page.
        page.recreate()
        shadowOf(page.get().mainLooper).idle()
        assertNull(page.get().supportFragmentManager.findFragmentByTag("permission"))
    }

    @Test
    fun locationCheckTellsDeniedThenSettingsWhileLocationIsOffThenGranted() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val states = mutableListOf<String>()
        val callback = object : LocationPermission.Callback {
            override fun onDenied(permission: PermissionServiceProvider.Permission) { states += "denied" }
            override fun onSettings(permission: PermissionServiceProvider.Permission) { states += "settings" }
            override fun onGranted(permission: PermissionServiceProvider.Permission) { states += "granted" }
            override fun onCancel(permission: PermissionServiceProvider.Permission) { states += "cancel" }
        }
        // Each check is expected to add exactly one state, and count is the total to wait for.
        fun check(count: Int) {
            LocationPermission.get().checkPermission(HomePageShowLocationPermission(), callback)
            idleUntil { states.size == count }
        }
        // No location permission yet gives denied.
        check(1)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(false)
        // With the permission granted but location off, the check asks for settings.
        check(2)
        shadowOf(locationManager).setLocationEnabled(true)
        // Both granted and location on gives granted.
        check(3)
        assertEquals(listOf("denied", "settings", "granted"), states)
    }

    @Test
    fun permissionSdkReadyAtTheStartBindsTheOnlineStateService() {
        // The online-state service must be bound to the business singleton as soon as the app
        // starts, with no request made in the test.
        assertSame(OnlineStateBusinessService.getInstance(), getOnlineStateService().businessService)
    }
}
