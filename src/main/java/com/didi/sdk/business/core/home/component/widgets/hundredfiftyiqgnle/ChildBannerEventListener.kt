/*
 * Callback contract for a child popup banner: closing one item, or closing all of them.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {
    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()
}
