/*
 * Builder-style contract for loading a sized marker icon from a URL with a fallback resource;
 * chained setters return the loader.
 */
package com.sdk.address.address.confirm.search.page.map

import android.content.Context

interface IMarkerIconLoader {

    fun with(context: Context?): IMarkerIconLoader

    fun defIcon(iconResId: Int): IMarkerIconLoader

    fun loadIcon(url: String, width: Int, height: Int)

    fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader

    fun destroy()

}
