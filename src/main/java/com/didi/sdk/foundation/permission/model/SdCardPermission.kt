/*
 * Provides the storage-write permission checker as a lazily created singleton, plus two request
 * descriptors that both ask for WRITE_EXTERNAL_STORAGE and name this class as their checker.
 * Callers get a descriptor from getOnH5TakePic or getOnScanQrCode. The overrides below supply the
 * AbsPermission hooks for showing the request description, handling a grant and handling a denial.
 * A grant is tracked and passed to the callback. A denial is tracked, passed to the callback, and
 * followed by a dialog whose positive button opens the permission settings.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.helper.PermissionHelper

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {
        /**
         * These scene constants are used as request codes, so the two descriptors can be told
         * apart by request code even though both report scene 5.
         */
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * lazy is synchronized by default, so concurrent first calls to get() receive the same
         * instance.
         */
        private val instance by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission = instance
    }

    class ScanQrCodePermission : PermissionServiceProvider.Permission {
        override fun getScene(): Int {
            return 5
        }

        override fun getRequestCode(): Int {
            return SCENE_SCAN_QR_CODE
        }

        override fun getString(): String {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        override fun getCheckerClz(): Class<*> {
            return SdCardPermission::class.java
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getDesc(): String {
            return "\u5b58\u50a8"
        }

        override fun checkOnPageStarted() = true
    }

    class H5TakePicPermission : PermissionServiceProvider.Permission {
        override fun getScene(): Int {
            return 5
        }

        override fun getRequestCode(): Int {
            return SCENE_SAVE_IMAGE
        }

        override fun getString(): String {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        override fun getCheckerClz(): Class<*> {
            return SdCardPermission::class.java
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getDesc(): String {
            return "\u5b58\u50a8"
        }

        /**
         * Besides the request code, this return value is the only difference from
         * ScanQrCodePermission, which returns true here.
         */
        override fun checkOnPageStarted() = false
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, requestPermission: PermissionServiceProvider.Permission) {
        // The requested descriptor is ignored here, so both scenes show the same title and
        // content.
        showPermissionDesc(activity, PermissionHelper.getRequestDescTitle(), PermissionHelper.getRequestDescContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, requestPermission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackGranted(4, requestPermission)
        callback?.onGranted(requestPermission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, requestPermission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(4, requestPermission)
        // The callback may be null; in that case only tracking and the dialog happen. It is
        // notified before the dialog is shown.
        callback?.onDenied(requestPermission)
        showPermissionDeniedDialog(activity,
                PermissionHelper.getTitle(),
                PermissionHelper.getContent(),
                PermissionResources.getString(R.string.not_open),
                positiveText = PermissionResources.getString(R.string.go_open),
                positiveAction = Runnable {
                    // The same activity, descriptor and callback are passed on to the settings
                    // flow.
                    openPermissionSettings(activity, requestPermission, callback)
                })
    }

    /**
     * Each call builds a new descriptor; the descriptor classes hold no state.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = H5TakePicPermission()

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = ScanQrCodePermission()
}
