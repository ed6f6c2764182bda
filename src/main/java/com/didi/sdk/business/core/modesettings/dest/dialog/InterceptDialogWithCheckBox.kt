/*
 * Bottom-style dialog fragment that hides its message text and hands itself to a callback once its
 * view exists, so the caller can fill in its own content. The callback must be set before the view
 * is created, because onViewCreatedImpl calls it without a check. Button layout still comes from
 * the base class, with only the top margin changed.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) :
    KfDialogFragment(dialogInfo) {

    /**
     * lateinit, so reading it before setOnInterceptPageInitCallBack throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback: InterceptDialogWithCheckBox.OnInterceptPageInitCallBack

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }


    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        msg?.visibility = View.GONE
        return false
    }


    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        (buttonLayoutProtected?.layoutParams as? LinearLayout.LayoutParams)?.let {
            // The margin is 34dp when a message is shown and 0 otherwise. Reassigning layoutParams
            // makes the view pick up the changed margin.
            it.topMargin =
                resources.getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp)
            buttonLayoutProtected?.layoutParams = it
        }
    }


}
