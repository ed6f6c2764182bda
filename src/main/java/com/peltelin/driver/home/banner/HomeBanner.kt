/*
 * Shows a popup banner's pages in a PopupDialogFragment; show does nothing while popupDialog holds
 * one.
 */
package com.peltelin.driver.home.banner

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.util.MarketPopupUtil
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.internal.TAG_FRAGMENT
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** The popup banner over the home page: one dialog at a time. */
object HomeBanner {

    var popupDialog: PopupDialogFragment? = null

    /** What the pages of the shown dialog tell. */
    var childListener: ChildBannerEventListener? = null

    fun show(activity: FragmentActivity, item: PopupBannerItem) {
        // Also skips an item without pages, and a fragment manager whose state is already saved,
        // where showing the dialog would throw.
        if (popupDialog != null || item.data.isNullOrEmpty() || activity.supportFragmentManager.isStateSaved) return
        // The source texts are rewritten in place on the item's own pages before the dialog copies
        // them.
        item.data?.forEach { it.sourceText = MarketPopupUtil.getSourceTxt(it.sourceText) }
        val dialog = PopupDialogFragment.newInstance(item)
        dialog.setOnDismissListener(BannerDismissListener())
        childListener = dialog
        popupDialog = dialog
        dialog.show(activity.supportFragmentManager, TAG_FRAGMENT)
    }
}
