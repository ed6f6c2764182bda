/*
 * Adapts a Glide SimpleTarget to a TargetWrapper. Each load and lifecycle callback runs the base
 * class handling first and then forwards the call to the wrapper. With a null wrapper, only the
 * base behaviour remains.
 */
package com.didi.nav.driving.glide4x.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.target.TargetWrapper

/**
 * No size is passed, so SimpleTarget's default asks Glide to load the resource at its original
 * size.
 */
class SimpleTargetAdapter<Z>(private val targetWrapper: TargetWrapper<Z>?) : SimpleTarget<Z>() {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    /**
     * Only the loaded resource reaches the wrapper; the transition is not passed on, so the
     * wrapper cannot run Glide's transition animation.
     */
    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        targetWrapper?.onResourceReady(resource)

    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()

    }


}
