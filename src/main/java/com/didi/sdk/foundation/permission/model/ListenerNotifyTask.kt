/*
 * A Runnable that passes its stored permission to the listener's onNotify when run.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 执行[PermissionServiceProvider.Listener.onNotify]
 */
internal class ListenerNotifyTask(
    private val listener: PermissionServiceProvider.Listener?,
    private val permission: PermissionServiceProvider.Permission
) : Runnable {

    override fun run() {
        // With a null listener, run does nothing.
        listener?.onNotify(permission)
    }
}
