/*
 * Describes the camera permission for three scenes: face verification, H5 photo taking and code
 * scanning. Each scene is an anonymous Permission object that carries the CAMERA manifest string,
 * request code 3 and a non-compulsive flag, and each scene has its own scene constant and
 * page-start check setting. The class supplies the camera rationale text for every scene. On grant
 * it records the result and calls back; on denial it records the result and shows a dialog. A
 * single shared instance comes from get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.helper.PermissionHelper

class CameraPermission : PermissionServiceProvider.CameraPermission, AbsPermission() {

    /**
     * This is the only scene whose checkOnPageStarted is false. Each call builds a new object, so
     * two calls return objects that are not identical even though their values match.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }

    /**
     * The only difference from the scan scene below is the scene constant.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }
        }
    }

    /**
     * Shares the description, request code 3 and page-start check with the H5 scene, so those two
     * scenes differ only by getScene.
     */
    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }
        }
    }

    /**
     * The permission argument is not used, so every scene shows the same camera title and
     * description.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDesc(activity,
                PermissionHelper.getCameraRequestTitle(),
                PermissionHelper.getCameraRequestDesc())
    }

    /**
     * The grant is recorded with the tracker before the callback runs. With a null callback, only
     * the tracking happens.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackGranted(1, permission)
        callback?.onGranted(permission)
    }

    /**
     * The denial is recorded before the dialog appears. The first button only reports onDenied.
     * The second passes the same callback on to openPermissionSettings, so that call can still
     * reach the caller.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(1, permission)
        showPermissionDialog(activity,
                PermissionHelper.getCameraDeniedTitle(),
                PermissionHelper.getCameraDeniedDesc(),
                PermissionResources.getString(R.string.not_open),
                Runnable { callback?.onDenied(permission) },
                PermissionResources.getString(R.string.go_open),
                Runnable { openPermissionSettings(activity, permission, callback) })
    }

    /**
     * The scene values 0, 1 and 2 are distinct, and getScene uses them to tell the three
     * Permission objects apart.
     */
    companion object {
        const val SCENE_H5_TAKE_PIC = 0

        const val SCENE_FACE_VERITY = 1

        const val SCENE_SCAN_CODE = 2

        /**
         * Built on the first call to get() through Kotlin's default synchronized lazy. The
         * constructor stays public, so other instances can still be created.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission {
            return instance
        }
    }
}
