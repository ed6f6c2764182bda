package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** What a request is tied to (its lifecycle); makes the requests and pauses or resumes them. */
class GlideWrapperBuilder {

    /** The Context, Activity, Fragment or View given to [with]. */
    var host: Any? = null
        private set

    fun with(context: Context) = apply { host = context }

    fun with(activity: Activity) = apply { host = activity }

    fun with(activity: FragmentActivity) = apply { host = activity }

    fun with(xFragment: Fragment) = apply { host = xFragment }

    fun with(fragment: android.app.Fragment) = apply { host = fragment }

    fun with(view: View) = apply { host = view }

    fun asBitmap() = request<Bitmap>().apply { asBitmap() }

    fun asDrawable() = request<Drawable>().apply { asDrawable() }

    fun pauseRequests() = GlideWrapper.pauseRequests(this)

    fun resumeRequests() = GlideWrapper.resumeRequests(this)

    private fun <R> request() = RequestWrapperBuilder<R>(host as? Context, host as? Activity, host as? FragmentActivity,
            host as? Fragment, host as? android.app.Fragment, host as? View)
}
