/*
 * Sets up a centered notice dialog by overriding AbsDialogFragment's hooks for layout, style,
 * window animation, fixed width and center gravity. onCreateViewImpl finds the title, content,
 * extra-info frame, button row and two buttons in the inflated view and stores them in fields,
 * which the getters then return. The dialog has no icon or close button, since both getters return
 * null. Each button's text color depends on whether its info marks it as highlighted.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class KfNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) :
    AbsDialogFragment(dialogInfo) {

    // 控件
    protected var mTitle: KfTextView? = null
    /**
     * All view fields stay null until onCreateViewImpl binds them, so each getter returns null if
     * it is called before that.
     */
    protected var mContent: KfTextView? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.KFCenterNoticeDialogAnimStyle
    }

    override fun getWindowWidthLp(): Int {
        // Reads the width from a dimension resource, converted to whole pixels for the current
        // screen density.
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.kf_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById(R.id.content)
        // Lets long message text scroll inside the view instead of being cut off at the dialog's
        // edge.
        mContent?.movementMethod = ScrollingMovementMethod.getInstance()
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)

        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
    }

    /**
     * Only indexes 0 and 1 map to buttons; any other index returns null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        if (index == 0) {
            return mFirstButton
        } else if (index == 1) {
            return mSecondButton
        }
        return null
    }


    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons use the app-wide color from AppInfoService; all other buttons use a
        // fixed color resource.
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().getHighlightColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
