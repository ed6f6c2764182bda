/*
 * Implements the dialog service's factory by turning each DialogInfo into a KfDialogFragment.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
        // Each call builds a new fragment, so none is reused.
        return KfDialogFragment(dialogInfo)
    }
}
