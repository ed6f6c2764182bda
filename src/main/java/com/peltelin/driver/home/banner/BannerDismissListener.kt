/*
 * Runs when the popup is dismissed: asks the shared child listener to close everything, then
 * clears HomeBanner's stored dialog.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class BannerDismissListener internal constructor() : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        HomeBanner.childListener?.closeAll()
        HomeBanner.popupDialog = null
    }
}
