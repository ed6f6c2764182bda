/*
 * Holds a prepared Glide request and its target ImageView as a no-argument function, so the
 * display step runs only when the object is invoked.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class DisplayIntoAction19(private val requestBuilder: RequestBuilder<*>,
                          private val errorHolder: Int,
                          private val placeHolder: Int,
                          private val callback: ImageLoader.Callback,
                          private val useFadeAnim: Boolean,
                          private val shape: ImageLoader.Shape,
                          private val view: ImageView) :
        () -> Unit {
    /**
     * into(view) starts the load and must run on the main thread, which Glide checks.
     */
    override fun invoke() {
        requestBuilder.into(view)
    }
}
