/*
 * Decides whether the recorder may use the microphone and reports the answer to the listener
 * dispatcher and then to the caller. A check only reads the permission. A request first shows an
 * explaining dialog whose confirm launches the system request and whose cancel counts as a denial.
 * A denial puts a new tips card on the page and a grant hides the last one.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * Whether the recorder may use the microphone. Without it the page shows a tips card; a request explains
 * itself in a dialog before the system asks the driver.
 */
class MicPermissionChecker(
    private val currentPage: () -> FragmentActivity?,
    passportManager: BizPassportManagerDelegate,
    onlineStateManager: BizOnlineStateManagerDelegate,
    orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {

    /**
     * The card from the latest denial; a grant hides it.
     */
    private var tipsCard: BizViewService.BizPermissionFloatCardView? = null
    /**
     * Only one explaining dialog is kept; a new request dismisses the previous one.
     */
    private var dialog: BizViewService.BizDialog? = null

    /**
     * Checks RECORD_AUDIO against the app context, so no page is needed.
     */
    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordBizHolder.getAppContext(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    fun checkPermission(@SceneType scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // A null page falls back to the current page; with neither there is no card, but the
        // denial is still reported.
        if (isGranted()) granted(callback) else denied(page ?: currentPage(), callback)
    }

    fun requestPermission(@SceneType scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val activity = page ?: currentPage()
        // When the permission is already held, or there is no page, the request is only a check,
        // so without a page it reports a denial without asking.
        if (isGranted() || activity == null) {
            checkPermission(scene, activity, callback)
            return
        }
        dialog?.dismiss()
        dialog = viewService.showDialog(
            activity,
            activity.getString(R.string.hh_audio_record_mic_dialog_title),
            activity.getString(R.string.hh_audio_record_mic_dialog_content),
            activity.getString(R.string.hh_audio_record_mic_dialog_confirm),
            activity.getString(R.string.hh_audio_record_mic_dialog_cancel),
            { askSystem(activity, callback) },
            { denied(activity, callback) })
    }

    private fun askSystem(activity: FragmentActivity, callback: MicPermissionCheckCallback?) {
        // A var so the result callback can unregister the launcher itself after the single result;
        // registering on the registry directly needs this manual unregister.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "hh_audio_record_mic", ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            launcher?.unregister()
            if (isGranted) granted(callback) else denied(activity, callback)
        }
        // The system dialog opens here, and its answer arrives in the callback above.
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun granted(callback: MicPermissionCheckCallback?) {
        // Hides the card from an earlier denial, if there is one.
        tipsCard?.view?.visibility = View.GONE
        AudioRecordBizHolder.getListenerDispatcher().notifyMicPermissionGranted()
        callback?.onMicPermissionGranted()
    }

    private fun denied(page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (page != null) {
            // Each denial builds a fresh card and drops the reference to the old one; there is no
            // card when there is no view service.
            tipsCard = viewService.createPermissionFloatCardView(page)
                ?.setTitle(page.getString(R.string.hh_audio_record_mic_dialog_title))
                ?.setContent(page.getString(R.string.hh_audio_record_mic_tips))
            tipsCard?.view?.visibility = View.VISIBLE
        }
        // The dispatcher is told before the caller's callback, in both granted and denied.
        AudioRecordBizHolder.getListenerDispatcher().notifyMicPermissionDenied()
        callback?.onMicPermissionDenied()
    }
}
