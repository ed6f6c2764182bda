package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes

/** The permission module's texts, from the app's resources. */
object PermissionResources {

    fun getString(@StringRes id: Int): String = PermissionResourcesProvider().getString(id)
}
