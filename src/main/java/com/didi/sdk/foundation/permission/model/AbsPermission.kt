/*
 * Runs one permission request from start to finish. requestPermission goes straight to the granted
 * handler when the OS already grants the permission. Otherwise it shows the subclass's
 * description, asks the OS, and hides the description before passing the answer to the granted or
 * denied handler. Subclasses decide what those handlers do, and can use the dialog helpers to
 * offer a retry or openPermissionSettings, which checks the grant again on return. Every OS round
 * trip goes through launch, which registers a one-shot result callback under a fresh key.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.map.lib.dialog.PermissionDialog
import com.didi.map.lib.permission.MapPermissionDescUtil
import com.didi.sdk.business.api.PermissionServiceProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * A checker of runtime permissions: asks the OS for one with its description shown over the page, and hands the
 * answer to the subclass; its dialogs may ask again or send the driver to the app's settings.
 */
abstract class AbsPermission {

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    /** Asks for the permission unless it is granted already. */
    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        // The description is hidden first, so it is already gone by the time either handler runs.
        launch(activity, ActivityResultContracts.RequestPermission(), permission.getString()) { granted ->
            hidePermissionDesc(activity)
            if (granted) handlePermissionGranted(activity, callback, permission) else handlePermissionDenied(activity, callback, permission)
        }
    }

    /** Opens the app's settings; back from there, a granted permission proceeds and another stays denied. */
    fun openPermissionSettings(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // The settings page's result code is ignored and only the grant checked on return decides
        // the path. A denial goes straight to the callback rather than to handlePermissionDenied,
        // so the subclass's denial handling does not run a second time.
        launch(activity, ActivityResultContracts.StartActivityForResult(), intent) {
            if (isGranted(activity, permission)) handlePermissionGranted(activity, callback, permission) else callback?.onDenied(permission)
        }
    }

    fun showPermissionDesc(activity: FragmentActivity, title: String, desc: String) = MapPermissionDescUtil.showPermissionDesc(activity, title, desc)

    fun hidePermissionDesc(activity: FragmentActivity) = MapPermissionDescUtil.hidePermissionDesc()

    fun showPermissionDialog(activity: FragmentActivity, title: String, desc: String, negativeText: String, negativeAction: Runnable?,
                             positiveText: String, positiveAction: Runnable) {
        PermissionDialog.newInstance(PermissionDialog.Params().apply {
            // The dialog cannot be cancelled, so it closes only through its two buttons. Each
            // button dismisses it before running its action, so an action may show another dialog
            // under the same tag.
            cancelable = false
            titleText = title
            contentText = desc
            cancelText = negativeText
            confirmText = positiveText
            cancelListener = PermissionDialog.ButtonCallback { dialog, _ ->
                dialog.dismiss()
                negativeAction?.run()
            }
            confirmListener = PermissionDialog.ButtonCallback { dialog, _ ->
                dialog.dismiss()
                positiveAction.run()
            }
        }).show(activity.supportFragmentManager, DIALOG_TAG)
    }

    /**
     * Its negative button only dismisses the dialog, because the negative action passed on is
     * null.
     */
    fun showPermissionDeniedDialog(activity: FragmentActivity, title: String, message: String, negativeText: String,
                                   positiveText: String, positiveAction: Runnable) =
            showPermissionDialog(activity, title, message, negativeText, null, positiveText, positiveAction)

    private fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) =
            ContextCompat.checkSelfPermission(activity, permission.getString()) == PackageManager.PERMISSION_GRANTED

    /** Starts the contract through the page's result registry; the answer comes once. */
    private fun <I, O> launch(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // incrementAndGet gives each call its own key, for example permission#1 and then
        // permission#2, so overlapping requests never share a registry entry. Registering without
        // a lifecycle owner lets this run after the page has started.
        launcher = activity.activityResultRegistry.register("$DIALOG_TAG#${keys.incrementAndGet()}", contract) {
            // Unregistering on the first result frees the entry, so each launcher delivers only
            // once. launcher is a nullable var because the callback refers to it before register
            // returns.
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    private companion object {
        const val DIALOG_TAG = "permission"
        val keys = AtomicInteger()
    }
}
