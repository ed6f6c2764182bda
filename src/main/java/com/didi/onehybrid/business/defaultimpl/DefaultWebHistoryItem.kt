/*
 * Wraps an Android WebHistoryItem as an IWebHistoryItem, passing each getter straight through to
 * it and exposing the wrapped object through getOriginEntity.
 */
package com.didi.onehybrid.business.defaultimpl

import android.graphics.Bitmap
import android.webkit.WebHistoryItem

import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebHistoryItem(private val delegate: WebHistoryItem) :IWebHistoryItem{
    override fun getFavicon(): Bitmap? {
        return delegate.favicon
    }

    override fun getOriginEntity(): Any? {
        // Returns the platform item itself, so callers can reach members the interface does not
        // expose.
        return delegate
    }

    override fun getOriginalUrl(): String? {
        return delegate.originalUrl
    }

    override fun getTitle(): String? {
        return delegate.title
    }

    override fun getUrl(): String? {
        return delegate.url
    }

}
