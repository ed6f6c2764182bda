package com.didi.nav.driving.glide4x.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.target.TargetWrapper

internal class CustomTargetAdapter<T>(private val mTargetWrapper: TargetWrapper<T>?, width: Int, height: Int)
    : CustomTarget<T>(width, height) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        mTargetWrapper?.loadStarted(placeholder)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        mTargetWrapper?.resourceReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        mTargetWrapper?.loadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        mTargetWrapper?.loadFailed(errorDrawable)
    }

    override fun onStart() {
        super.onStart()
        mTargetWrapper?.start()
    }

    override fun onStop() {
        super.onStop()
        mTargetWrapper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTargetWrapper?.destroy()
    }
}
