package com.didi.sdk.foundation.permission.helper

import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

/** Titles and descriptions of the camera and storage requests, and of their denial. */
object PermissionHelper {

    fun getCameraRequestTitle() = PermissionResources.getString(R.string.driver_sdk_permission_camera_request_title)

    fun getCameraRequestDesc() = PermissionResources.getString(R.string.driver_sdk_permission_camera_request_desc)

    fun getCameraDeniedTitle() = PermissionResources.getString(R.string.driver_sdk_permission_camera_denied_title)

    fun getCameraDeniedDesc() = PermissionResources.getString(R.string.driver_sdk_permission_camera_denied_desc)

    fun getRequestDescTitle() = PermissionResources.getString(R.string.driver_sdk_permission_storage_request_title)

    fun getRequestDescContent() = PermissionResources.getString(R.string.driver_sdk_permission_storage_request_desc)

    fun getTitle() = PermissionResources.getString(R.string.driver_sdk_permission_storage_denied_title)

    fun getContent() = PermissionResources.getString(R.string.driver_sdk_permission_storage_denied_desc)
}
