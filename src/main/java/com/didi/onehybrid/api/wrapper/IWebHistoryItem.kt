/*
 * One navigation history entry: its url, original url, title and icon.
 */
package com.didi.onehybrid.api.wrapper

import android.graphics.Bitmap

interface IWebHistoryItem {
    fun getFavicon(): Bitmap?
    fun getOriginEntity(): Any?
    fun getOriginalUrl(): String?
    fun getTitle(): String?
    fun getUrl(): String?
}
