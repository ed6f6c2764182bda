package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/**
 * banner content child
 */
abstract class PopupBannerItemFragment : HybridFragment() {

    private var mEventListener: ChildBannerEventListener? = null

    abstract val data: PopupBannerItem.Data

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.mEventListener = listener
    }

    protected fun onClickBanner() {
        mEventListener?.onClickBanner(data)
    }

    protected fun close() {
        mEventListener?.close()
    }

    protected fun closeAll() {
        mEventListener?.onClickBanner(data)
    }

    override fun onResume() {
        super.onResume()
    }

}
