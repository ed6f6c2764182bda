/*
 * Exposes a page's navigation history as indexed items, with the current index.
 */
package com.didi.onehybrid.api.wrapper

interface IWebBackForwardList {
    fun getCurrentIndex(): Int
    fun getCurrentItem(): IWebHistoryItem?
    fun getItemAtIndex(index: Int): IWebHistoryItem?
    fun getOriginEntity(): Any?
    fun getSize(): Int
}
