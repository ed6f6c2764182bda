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

    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var xFragment: Fragment? = null
        private set
    var fragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    fun with(context: Context) = apply { this.context = context }

    fun with(activity: Activity) = apply { this.activity = activity }

    fun with(activity: FragmentActivity) = apply { this.fragmentActivity = activity }

    fun with(xFragment: Fragment) = apply { this.xFragment = xFragment }

    fun with(fragment: android.app.Fragment) = apply { this.fragment = fragment }

    fun with(view: View) = apply { this.view = view }

    fun asBitmap() = request<Bitmap>().apply { asBitmap() }

    fun asDrawable() = request<Drawable>().apply { asDrawable() }

    fun pauseRequests() = GlideWrapper.pauseRequests(this)

    fun resumeRequests() = GlideWrapper.resumeRequests(this)

    private fun <R> request() = RequestWrapperBuilder<R>(context, activity, fragmentActivity, xFragment, fragment, view)
}
