/*
 * Declares what a loader implements: a request built by a RequestWrapperBuilder is delivered into
 * an ImageView or a TargetWrapper, or only preloaded, and requests are paused or resumed per
 * GlideWrapperBuilder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper

/** The image loader that does GlideWrapper's work, found through the service loader. */
interface GlideWrapperProvider {

    fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView)

    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun pauseRequests(builder: GlideWrapperBuilder)

    fun resumeRequests(builder: GlideWrapperBuilder)
}
