/*
 * Collects image-load options through chained calls and hands them to GlideWrapper when a terminal
 * call runs. Each option method stores its value in a property with a private setter and returns
 * the same builder through apply, so options can be chained in any order. Sizes and resource ids
 * start at -1 and downsampleStrategy holds only the last shape option chosen. preload and into
 * pass the whole builder to GlideWrapper, and releaseAllContext clears the six host references
 * that the secondary constructor stores.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy

class RequestWrapperBuilder<R> {

    /**
     * Decode type codes, kept in mdDecoDeType, which starts as AS_BITMAP.
     */
    companion object {
        const val AS_BITMAP = 0
        const val AS_DRAWABLE = 1
        const val AS_FILE = 2
        const val AS_GIF = 3
    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it only marks which Int
     * values are expected and checks nothing at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION,
            AnnotationTarget.PROPERTY_GETTER,
            AnnotationTarget.PROPERTY_SETTER,
            AnnotationTarget.TYPE_PARAMETER)
    annotation class DecodeType

    var listener: RequestWrapperListener<R>? = null
        private set

    @DecodeType
    var mdDecoDeType: Int = AS_BITMAP
        private set

    var isPreload = false
        private set

    var url: String? = null
        private set

    var transformations: Array<out BitmapTransformationWrapper>? = null
        private set

    var diskCacheStrategy = 0
        private set

    var borderWidth = 0f
        private set

    var borderColor = 0
        private set

    var isSkipMemory = false
        private set

    /**
     * Stays -1 until error() is called with a resource id.
     */
    var errResId = -1
        private set

    var placeHolderResId = -1
        private set

    /**
     * Set only by preload(width, height) and otherwise left at -1.
     */
    var preloadWidth = -1
        private set

    var preloadHeight = -1
        private set

    /**
     * override(size) copies one value into both fields, so override(100) gives 100 by 100.
     */
    var overrideWidth = -1
        private set

    var overrideHeight = -1
        private set

    // Code of the transformation picked by centerCrop, circleCrop, fitCenter and the like; -1 if none was picked
    var downsampleStrategy = -1
        private set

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

    /**
     * Leaves every host reference null.
     */
    constructor()

    constructor(context: Context?,
                activity: Activity?,
                fragmentActivity: FragmentActivity?,
                xFragment: Fragment?,
                fragment: android.app.Fragment?,
                view: View?) {
        this.context = context
        this.activity = activity
        this.fragmentActivity = fragmentActivity
        this.xFragment = xFragment
        this.fragment = fragment
        this.view = view
    }


    /**
     * These return a star-projected builder, so in a chain after them listener() and
     * into(TargetWrapper) accept no typed argument, listener() accepting only null.
     */
    fun asBitmap(): RequestWrapperBuilder<*> = apply { this.mdDecoDeType = AS_BITMAP }

    fun asDrawable(): RequestWrapperBuilder<*> = apply { this.mdDecoDeType = AS_DRAWABLE }

    fun asFile(): RequestWrapperBuilder<*> = apply { this.mdDecoDeType = AS_FILE }

    fun asGif(): RequestWrapperBuilder<*> = apply { this.mdDecoDeType = AS_GIF }


    fun load(url: String?) = apply { this.url = url }

    fun error(resourceId: Int) = apply { this.errResId = resourceId }

    fun placeholder(resourceId: Int) = apply { this.placeHolderResId = resourceId }

    /**
     * Every shape option overwrites downsampleStrategy, so centerCrop().fitCenter() ends with
     * FIT_CENTER.
     */
    fun centerCrop() = apply { this.downsampleStrategy = TransformStrategy.OPTIONAL_CENTER_CROP }

    fun centerInside() = apply { this.downsampleStrategy = TransformStrategy.CENTER_INSIDE }

    fun circleCrop() = apply { this.downsampleStrategy = TransformStrategy.CIRCLE_CROP }

    /**
     * Only this overload writes the border fields, and a later plain circleCrop() leaves them as
     * they are.
     */
    fun circleCrop(borderWidth: Float, borderColor: Int) = apply {
        this.downsampleStrategy = TransformStrategy.CIRCLE_SHAPE
        this.borderWidth = borderWidth
        this.borderColor = borderColor
    }

    fun fitCenter() = apply { this.downsampleStrategy = TransformStrategy.FIT_CENTER }

    fun optionalFitCenter() = apply { this.downsampleStrategy = TransformStrategy.OPTIONAL_FIT_CENTER }

    fun diskCacheStrategy(diskCacheStrategy : Int) = apply {this.diskCacheStrategy = diskCacheStrategy}

    fun skipMemoryCache(isSkip: Boolean) = apply { this.isSkipMemory = isSkip }

    fun listener(listener: RequestWrapperListener<R>?) = apply { this.listener = listener }

    /**
     * Stores the vararg array itself, and a second call replaces the first set instead of adding
     * to it.
     */
    fun transform(vararg transformationWrapper: BitmapTransformationWrapper) = apply { this.transformations = transformationWrapper }

    fun override(size: Int) = apply { this.overrideWidth = size; this.overrideHeight = size }

    fun override(width: Int, height: Int) = apply { this.overrideWidth = width; this.overrideHeight = height }

    /**
     * isPreload is set before the hand-off so that GlideWrapper receives a builder already marked
     * for preloading, and the Unit result ends the chain.
     */
    fun preload() {
        this.isPreload = true
        GlideWrapper.preload(this)
    }

    fun preload(width: Int, height: Int) {
        this.isPreload = true
        this.preloadWidth = width
        this.preloadHeight = height
        GlideWrapper.preload(this)
    }

    /**
     * Passes the builder together with the view, and like preload this ends the chain.
     */
    fun into(imageView: ImageView) {
        GlideWrapper.into(this, imageView)
    }

    fun into(targetWrapper: TargetWrapper<R>) {
        GlideWrapper.into(this, targetWrapper)
    }

    /**
     * Clears only the host references, while url, sizes and other options keep their values.
     */
    fun releaseAllContext() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }

}
