package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An image view that shows the image at a url. */
class NetImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun loadImage(url: String?) {
        if (!url.isNullOrEmpty()) ImageLoader.loadImage(this, url)
    }

    fun load(url: String?) = loadImage(url)

    /** Shows the image at the url, and the placeholder until it is there or when it fails. */
    fun setImage(url: String, placeholder: Int) =
        ImageLoader.loadImage(this, url, errorHolder = placeholder, placeHolder = placeholder)

    fun setImage(resId: Int) = setImageResource(resId)
}
