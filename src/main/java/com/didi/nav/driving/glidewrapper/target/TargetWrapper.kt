package com.didi.nav.driving.glidewrapper.target

import android.graphics.drawable.Drawable

/** Gets a loaded image (and the load's other steps) instead of a view. */
abstract class TargetWrapper<T> {

    open fun onLoadStarted(placeholder: Drawable?) {}

    abstract fun onResourceReady(resource: T)

    open fun onLoadCleared(placeholder: Drawable?) {}

    open fun onLoadFailed(errorDrawable: Drawable?) {}

    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroy() {}
}
