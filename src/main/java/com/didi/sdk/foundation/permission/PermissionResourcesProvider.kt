/*
 * Supplies app-context Resources as a function, asking ContextProviderService anew on each invoke,
 * with nothing cached.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources

import com.didi.sdk.business.api.ContextProviderService

internal object PermissionResourcesProvider : () -> Resources {

    override fun invoke(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }
}
