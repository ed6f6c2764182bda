/*
 * Base class for popup banner fragments built on HybridFragment. Subclasses supply the banner
 * data, and user actions go to a listener the host registers. Each resume logs a show, while a
 * click logs and then closes all banners.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.view.View
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.BannerTracker
import java.util.HashMap

internal abstract class PopupBannerItemFragment : HybridFragment() {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Set by registerEventListener. Until it is set, close, closeAll and click closing do nothing.
     */
    private var mEventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        mEventListener = listener
    }

    abstract fun getData(): PopupBannerItem.Data

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // Null entries, including ids not found, are looked up again. Returns null when no view
        // exists yet.
        if (cachedView == null) {
            val view = view ?: return null
            cachedView = view.findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    protected fun closeAll() {
        mEventListener?.closeAll()
    }

    protected fun close() {
        mEventListener?.onClose(getData())
    }

    protected fun onClickBanner() {
        // The click is tracked before the listener closes everything.
        BannerTracker.trackClick("", getData().id)
        mEventListener?.closeAll()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the fragment logs another show.
        BannerTracker.trackShow("", getData().id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so a recreated view is not served stale ones.
        clearViewCache()
    }
}
