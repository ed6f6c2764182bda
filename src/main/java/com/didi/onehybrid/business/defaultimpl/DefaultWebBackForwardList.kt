/*
 * Wraps an Android WebBackForwardList as an IWebBackForwardList, reading through to it on each
 * call and wrapping returned history entries in DefaultWebHistoryItem.
 */
package com.didi.onehybrid.business.defaultimpl

import android.webkit.WebBackForwardList

import com.didi.onehybrid.api.wrapper.IWebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebBackForwardList(private val delegate: WebBackForwardList) :IWebBackForwardList{
    override fun getCurrentIndex(): Int {
        return delegate.currentIndex
    }

    override fun getCurrentItem(): IWebHistoryItem? {
        // A new wrapper is made on every call, so repeated calls give distinct objects; a null
        // item stays null.
        return delegate.currentItem?.let { DefaultWebHistoryItem(it) }
    }

    override fun getItemAtIndex(index: Int): IWebHistoryItem? {
        return delegate.getItemAtIndex(index)?.let { DefaultWebHistoryItem(it) }
    }

    override fun getOriginEntity(): Any? {
        // Hands back the wrapped platform list itself for callers that need the raw type.
        return delegate
    }

    override fun getSize(): Int {
        return delegate.size
    }

}
