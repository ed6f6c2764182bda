/*
 * A base for popup banner children that forwards click and close events to a single registered
 * listener; until a listener is registered, these calls do nothing.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/**
 * banner content child
 */
abstract class PopupBannerItemFragment : HybridFragment() {

    private var mEventListener: ChildBannerEventListener? = null

    abstract val data: PopupBannerItem.Data

    /**
     * A later registration replaces the earlier listener.
     */
    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.mEventListener = listener
    }

    protected fun onClickBanner() {
        mEventListener?.closeAll()
    }

    protected fun close() {
        // Passes this item's data so the listener knows which banner closed.
        mEventListener?.onClose(data)
    }

    protected fun closeAll() {
        mEventListener?.closeAll()
    }

    override fun onResume() {
        super.onResume()
    }

}
