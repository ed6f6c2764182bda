/*
 * Builds a KfLoadingDialog for the activity with the given message and cancelable flag, without
 * showing it.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Activity
import android.app.Dialog

object LoadingDialog {

    @JvmStatic
    fun create(activity: Activity, message: String, cancelable: Boolean): Dialog =
            KfLoadingDialog(activity).apply {
                setMessage(message)
                setCancelable(cancelable)
            }
}
