/*
 * Builds a new KfNoticeDialogFragment for each DialogInfo it is given, passing the info straight
 * to the constructor.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfNoticeDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfNoticeDialogFragment {
        return KfNoticeDialogFragment(dialogInfo)
    }
}
