package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper

// Unwraps one theme wrapper layer to reach the underlying context, unless this is already an Activity.
fun Context.activityContext(): Context = this.let {
    var context: Context = it
    if (context !is Activity) {
        context = when (it) {
            is androidx.appcompat.view.ContextThemeWrapper -> it.baseContext
            is ContextThemeWrapper -> it.baseContext
            else -> it
        }
    }
    context
}
