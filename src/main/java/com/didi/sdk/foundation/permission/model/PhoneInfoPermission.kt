/*
 * Manages the READ_PHONE_STATE runtime permission on top of the AbsPermission request flow.
 * getOnH5Take builds a non-compulsive permission descriptor whose checker class points back to
 * this class. The grant and denial hooks report to PermissionTracker and then to the caller's
 * callback. On denial, a dialog can start the request again. One lazily created instance is shared
 * through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    /**
     * Each call returns a new anonymous descriptor. Its request code H5_TAKE is the value that the
     * denial and description hooks compare against.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getRequestCode(): Int {
                return H5_TAKE
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getScene(): Int {
                return 6
            }

            override fun getString(): String {
                return Manifest.permission.READ_PHONE_STATE
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }

    /**
     * Records the grant, hides the description that performShowPermissionRequestDesc shows, then
     * notifies the callback, which may be null.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackGranted(3, permission)
        hidePermissionDesc(activity)
        callback?.onGranted(permission)
    }

    /**
     * The callback receives onDenied before the dialog opens. The same callback is passed again to
     * requestPermission from the dialog's positive action, so a single caller can be notified more
     * than once.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(3, permission)
        callback?.onDenied(permission)
        val title: String
        val message: String
        if (permission.getRequestCode() != PhoneInfoPermission.H5_TAKE) {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            message = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            message = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        showPermissionDeniedDialog(
            activity, title, message,
            PermissionResources.getString(R.string.not_open),
            positiveText = PermissionResources.getString(R.string.go_open),
            positiveAction = Runnable {
                // Runs only when the user taps the positive button, and starts the full request
                // again for the same permission.
                requestPermission(activity, permission, callback)
            })
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        when (permission.getRequestCode()) {
            PhoneInfoPermission.H5_TAKE -> showPermissionDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
            else -> showPermissionDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
        }
    }

    companion object {

        const val H5_TAKE = 0

        /**
         * Created on the first get() call. Kotlin's default lazy mode synchronizes that first
         * creation, so every caller receives the same object.
         */
        private val instance: PhoneInfoPermission by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }
}
