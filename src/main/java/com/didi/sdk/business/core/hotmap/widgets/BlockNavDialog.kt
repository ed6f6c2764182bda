/*
 * Bottom-style dialog that adjusts the views its parent returns: the title text gets size 18 and
 * the main icon becomes a square.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.also { it.setTextSize(18f)}
    }

    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.also {
            // The existing layout params are changed and then assigned back, so the view requests
            // a new layout with both sides set to _150_dp.
            val layoutParams = it.layoutParams
            layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen._150_dp)
            layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen._150_dp)
            it.layoutParams = layoutParams

        }
    }
}
