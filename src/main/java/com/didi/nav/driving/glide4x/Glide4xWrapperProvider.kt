/*
 * Builds a Glide 4 request from a RequestWrapperBuilder and runs it into an ImageView, a
 * TargetWrapper or a preload. request picks the lifecycle host, the decode type, the options, the
 * bitmap transformations and an optional listener, then loads the url; when no host is set every
 * entry point does nothing. pauseRequests and resumeRequests act on the RequestManager of the
 * GlideWrapperBuilder's host.
 */
package com.didi.nav.driving.glide4x

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.didi.nav.driving.glide4x.adapter.CustomTargetAdapter
import com.didi.nav.driving.glidewrapper.DiskCacheStrategyWrapper
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** GlideWrapper's requests made with Glide 4. */
@ServiceProvider(GlideWrapperProvider::class)
class Glide4xWrapperProvider : GlideWrapperProvider {

    /**
     * With no host, request is null and nothing loads.
     */
    override fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) {
        request(builder)?.into(imageView)
    }

    override fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // Sizes not above zero become SIZE_ORIGINAL, so the adapter asks for the source size.
        request(builder)?.into(CustomTargetAdapter(targetWrapper, size(builder.overrideWidth), size(builder.overrideHeight)))
    }

    override fun <R> preload(builder: RequestWrapperBuilder<R>) {
        request(builder)?.preload(size(builder.preloadWidth), size(builder.preloadHeight))
    }

    override fun pauseRequests(builder: GlideWrapperBuilder) {
        manager(builder.host)?.pauseRequests()
    }

    override fun resumeRequests(builder: GlideWrapperBuilder) {
        manager(builder.host)?.resumeRequests()
    }

    /**
     * For example 0 or -1 gives Target.SIZE_ORIGINAL, while 120 stays 120.
     */
    private fun size(value: Int) = if (value > 0) value else Target.SIZE_ORIGINAL

    /**
     * Takes the first non-null host. FragmentActivity is tested before Activity so the Glide.with
     * overload for FragmentActivity is chosen; any other type gives null.
     */
    private fun manager(vararg hosts: Any?): RequestManager? = when (val host = hosts.firstOrNull { it != null }) {
        is FragmentActivity -> Glide.with(host)
        is Activity -> Glide.with(host)
        is Fragment -> Glide.with(host)
        is android.app.Fragment -> Glide.with(host)
        is View -> Glide.with(host)
        is Context -> Glide.with(host)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(builder: RequestWrapperBuilder<R>): RequestBuilder<R>? {
        // Hosts are tried in this order. A FragmentActivity host also fills activity and context,
        // but fragmentActivity comes first and wins.
        val manager = with(builder) { manager(fragmentActivity, activity, xFragment, fragment, view, context) } ?: return null
        // Any other decode code falls back to asDrawable; the cast assumes the caller's R matches
        // the chosen decode type.
        val request = when (builder.mdDecoDeType) {
            RequestWrapperBuilder.AS_BITMAP -> manager.asBitmap()
            RequestWrapperBuilder.AS_FILE -> manager.asFile()
            RequestWrapperBuilder.AS_GIF -> manager.asGif()
            else -> manager.asDrawable()
        } as RequestBuilder<R>
        var options = RequestOptions().skipMemoryCache(builder.isSkipMemory)
        // An unknown strategy code adds nothing, so Glide's default strategy stays.
        diskCacheStrategy(builder.diskCacheStrategy)?.let { options = options.diskCacheStrategy(it) }
        // -1 means no resource was set.
        if (builder.placeHolderResId != -1) options = options.placeholder(builder.placeHolderResId)
        if (builder.errResId != -1) options = options.error(builder.errResId)
        // Both sides must be positive; a 100 by 0 override is left out, so Glide sizes to the
        // target.
        if (builder.overrideWidth > 0 && builder.overrideHeight > 0) {
            options = options.override(builder.overrideWidth, builder.overrideHeight)
        }
        // The downsample strategy comes first, then each wrapper's own strategy and, for a
        // RoundRectTransformation, RoundedCorners with its radius; unmapped codes are dropped. For
        // example, CENTER_CROP followed by a RoundRectTransformation of radius 8 with no strategy
        // gives [CenterCrop, RoundedCorners(8)].
        val transformations = listOfNotNull(transformation(builder.downsampleStrategy)) +
                builder.transformations.orEmpty().flatMap { wrapper ->
                    listOfNotNull(transformation(wrapper.getStrategy()),
                            (wrapper as? RoundRectTransformation)?.let { RoundedCorners(it.radius) })
                }
        // Glide applies several transformations in list order; with an empty list the call is
        // skipped.
        if (transformations.isNotEmpty()) options = options.transform(*transformations.toTypedArray())
        val listener = builder.listener
        // Forwards both results to the wrapper's listener and hands its Boolean back to Glide.
        // true means the result was handled, so Glide does not deliver it to the target.
        val withListener = if (listener == null) request else request.listener(object : RequestListener<R> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean) =
                    listener.onLoadFailed(GlideWrapperException(e), model, isFirstResource)

            override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean) =
                    listener.onResourceReady(resource, model, isFirstResource)
        })
        // Options are applied before the url is loaded, so every setting above takes effect for
        // this load.
        return withListener.apply(options).load(builder.url)
    }

    private fun diskCacheStrategy(code: Int) = when (code) {
        DiskCacheStrategyWrapper.RESOURCE -> DiskCacheStrategy.RESOURCE
        DiskCacheStrategyWrapper.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
        DiskCacheStrategyWrapper.NONE -> DiskCacheStrategy.NONE
        DiskCacheStrategyWrapper.ALL -> DiskCacheStrategy.ALL
        DiskCacheStrategyWrapper.DATA -> DiskCacheStrategy.DATA
        else -> null
    }

    /**
     * The OPTIONAL_ and plain variants map to the same transformation; other codes give null and
     * are dropped.
     */
    private fun transformation(@TransformStrategy code: Int): Transformation<Bitmap>? = when (code) {
        TransformStrategy.OPTIONAL_CENTER_INSIDE, TransformStrategy.CENTER_INSIDE -> CenterInside()
        TransformStrategy.OPTIONAL_CENTER_CROP, TransformStrategy.CENTER_CROP -> CenterCrop()
        TransformStrategy.CIRCLE_SHAPE, TransformStrategy.CIRCLE_CROP, TransformStrategy.OPTIONAL_CIRCLE_CROP -> CircleCrop()
        TransformStrategy.FIT_CENTER, TransformStrategy.OPTIONAL_FIT_CENTER -> FitCenter()
        else -> null
    }
}
