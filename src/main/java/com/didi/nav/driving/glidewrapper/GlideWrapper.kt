/*
 * Routes image-loading calls to a single GlideWrapperProvider found through the service loader.
 * Public entry points start a fresh GlideWrapperBuilder bound to a context, activity, fragment or
 * view. The internal methods pass a request or builder unchanged to the provider, which does the
 * actual work. The provider is looked up once, when the object is first accessed, and is shared by
 * every call.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * <p/>
 * 提供代理操作的对象
 */
object GlideWrapper {

    /**
     * If the loader yields no provider, this stays uninitialized, and any forwarding call then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    init {
        initProvider()
    }

    // The last provider found by the service loader wins
    private fun initProvider() {
        for (provider in ServiceLoader.load(GlideWrapperProvider::class.java)) {
            sBaseProvider = provider
        }
    }

    /**
     * Each overload creates a new builder, so separate calls never share a builder.
     */
    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(context)
    }
    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }
    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }
    @JvmStatic
    fun with(xFragment: androidx.fragment.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(xFragment)
    }
    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(fragment)
    }
    @JvmStatic
    fun with(view: View): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(view)
    }


    internal fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    internal fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    internal fun pauseRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.pauseRequests(builder)
    }

    internal fun resumeRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.resumeRequests(builder)
    }
}
