/*
 * Loads a marker icon through Glide at the requested size and passes it to the listener,
 * substituting the default resource bitmap when the context or URL is missing or the download
 * fails. Set the listener and default id before calling loadIcon, because the callbacks read them
 * when results arrive. Each request's target captures its URL and version, so only the newest
 * request, while not destroyed, reaches the listener.
 */
package com.sdk.address.address.confirm.search.page.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.map.alpha.maps.internal.BitmapFormater
import com.sdk.address.util.BitmapUtil
import com.sdk.poibase.LogUtil

class MarkerIconLoader : IMarkerIconLoader {

    private val TAG = "MarkerIconLoader"

    private var mContext: Context? = null
    private var defResId: Int = 0
    var loaderListener: OnMarkerIconLoaderListener? = null

    // Bumped on every load so results of outdated requests are ignored
    private var mVer = -1
    private var mIconUrl = ""
    private var isDestroy = false

    override fun with(context: Context?): IMarkerIconLoader {
        mContext = context
        return this
    }

    override fun defIcon(iconResId: Int): MarkerIconLoader {
        defResId = iconResId
        return this
    }

    override fun loadIcon(url: String, width: Int, height: Int) {
        mIconUrl = url
        // The version is bumped before the empty check, so even a call that fails at once makes
        // any earlier pending Glide request stale.
        mVer++
        if (mContext == null || TextUtils.isEmpty(url)) {
            onLoadIconFailed()
        } else {
            Glide.with(mContext!!)
                    .asBitmap()
                    .load(mIconUrl)
                    .override(width, height)
                    .into(object : BitmapTarget(mIconUrl, mVer) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Example: loadIcon(a) sets mVer to 0 and loadIcon(b) bumps it to 1,
                            // so a late result for a fails mVer == ver and is only logged.
                            if (!isDestroy && mVer == ver && TextUtils.equals(mIconUrl, url)) {
                                loaderListener?.onLoadFinish(BitmapUtil.process(mContext, resource))
                            } else {
                                LogUtil.log(TAG, "isDestroy=" + isDestroy + ",isVerSame=" + (mVer == ver )
                                        + "+,isUrlSame=" + (TextUtils.equals(mIconUrl, url)))
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            LogUtil.log(TAG, "loadIcon failed")
                            // Uses the same staleness check as success, so a stale failure cannot
                            // replace a newer icon with the default.
                            if (!isDestroy && mVer == ver && TextUtils.equals(mIconUrl, url)) {
                                var formater = BitmapFormater(1)
                                formater.setResourceId(defResId)
                                loaderListener?.onLoadFinish(formater.getBitmap(mContext))
                            } else {
                                LogUtil.log(TAG, "isDestroy=" + isDestroy + ",isVerSame=" + (mVer == ver)
                                        + "+,isUrlSame=" + (TextUtils.equals(mIconUrl, url)))
                            }
                        }

                    })
        }
    }

    override fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader {
        this.loaderListener = loaderListener
        return this
    }

    private fun onLoadIconFailed() {
        val formater = BitmapFormater(1)
        formater.setResourceId(defResId)
        loaderListener?.onLoadFinish(formater.getBitmap(mContext))
    }

    override fun destroy() {
        // Only sets a flag; pending Glide requests still complete, but the checks in the callbacks
        // drop their results.
        isDestroy = true
    }

    /**
     * Records the URL and version of the request that created it, which the callbacks compare
     * against the loader's current fields.
     */
    abstract class BitmapTarget(val url: String, val ver: Int) : SimpleTarget<Bitmap>() {
    }
}
