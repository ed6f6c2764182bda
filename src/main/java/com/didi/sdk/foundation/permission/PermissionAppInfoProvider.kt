/*
 * Supplies the app version as a function, looked up on every call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object PermissionAppInfoProvider : () -> String {

    override fun invoke(): String {
        return AppInfoService.getInstance().appVersion
    }
}
