/*
 * Loads an image url into an ImageView with Glide: loadImage builds one request with the error and
 * placeholder resources, an optional circle crop and cross-fade, then hands it to one of two
 * display actions. Without a callback DisplayIntoViewLambda3 runs it; with one, a RequestListener
 * passes Glide's results to the callback and DisplayIntoAction2 runs it.
 */
package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.tools.imageloader.display.DisplayIntoAction2
import com.didi.sdk.tools.imageloader.display.DisplayIntoViewLambda3

/** Loads images into views (Glide). */
object ImageLoader {

    /** Told of the result; returning true means the callback has shown it itself. */
    interface Callback {
        /**
         * The listener returns this value to Glide, so true keeps Glide from putting the error
         * drawable on the target itself.
         */
        fun onLoadFailed(): Boolean
        fun onResourceReady(res: Drawable?): Boolean
    }

    enum class Shape { NONE, CIRCLE }

    fun loadImage(view: ImageView,
                  url: String,
                  errorHolder: Int = 0,
                  placeHolder: Int = 0,
                  useFadeAnim: Boolean = false,
                  shape: Shape = Shape.NONE,
                  callback: Callback? = null) {
        var builder = Glide.with(view).load(url).error(errorHolder).placeholder(placeHolder)
        if (shape == Shape.CIRCLE) builder = builder.circleCrop()
        if (useFadeAnim) builder = builder.transition(DrawableTransitionOptions.withCrossFade())
        // The builder is reassigned at each step because every option returns the request to use
        // next; the listener is attached only when there is a callback.
        if (callback == null) {
            DisplayIntoViewLambda3(builder, errorHolder, placeHolder, null, useFadeAnim, shape, view)()
            return
        }
        builder = builder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) =
                    callback.onLoadFailed()

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                         dataSource: DataSource, isFirstResource: Boolean) =
                    callback.onResourceReady(resource)
        })
        DisplayIntoAction2(builder, errorHolder, placeHolder, callback, useFadeAnim, shape, view)()
    }
}
