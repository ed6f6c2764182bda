/*
 * Shows a full-width dialog at the bottom of the screen, built from the shared intercept layout
 * with the KF dialog theme and bottom animation. It keeps the view inflated in onCreateViewImpl
 * and looks every part up in it, so each lookup returns null until onCreateView has run.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

/** The HH bottom dialog: icon, title, message, two buttons and a close button. */
open class HHDialogFragment(dialogInfo: DialogInfo) : AbsDialogFragment(dialogInfo) {

    /**
     * Set once from onCreateViewImpl; until then every view getter below returns null.
     */
    private var contentView: View? = null

    override fun getStyle() = R.style.KfDialog

    override fun getWindowAnimations() = R.style.KFBottomDialogAnimStyle

    override fun getLayoutId() = R.layout.kf_intercept_dialog_layout

    override fun onCreateViewImpl(contentView: View) {
        this.contentView = contentView
    }

    override fun getButtonLayout(): ViewGroup? = contentView?.findViewById(R.id.ll_buttons)

    /**
     * Only indices 0 and 1 map to views, so the index 2 null ends the base's button loop and at
     * most two buttons are ever shown; a third DialogInfo button is ignored.
     */
    override fun getButtonByIndex(index: Int): TextView? = when (index) {
        0 -> contentView?.findViewById(R.id.first_button)
        1 -> contentView?.findViewById(R.id.horizontal_second_button)
        else -> null
    }

    override fun getMsgView(): TextView? = contentView?.findViewById(R.id.content)

    override fun getIconView() = getMainIconView()

    /**
     * Open so a subclass can point the icon at another view; getIconView always goes through it.
     */
    open fun getMainIconView(): ImageView? = contentView?.findViewById(R.id.iv_icon)

    override fun getCloseBtn(): View? = contentView?.findViewById(R.id.cancel_btn)

    override fun getTitleView(): KfTextView? = contentView?.findViewById(R.id.title)

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {
        // Highlighted buttons get the highlight background with white text; all others get the
        // normal background with black text.
        button.setBackgroundResource(if (buttonInfo.is_highlight) R.drawable.kf_shape_bg_btn_highlight else R.drawable.kf_shape_bg_btn_normal)
        button.setTextColor(if (buttonInfo.is_highlight) Color.WHITE else Color.BLACK)
    }

    override fun getWindowGravity() = Gravity.BOTTOM

    /**
     * 0 is turned into WRAP_CONTENT by the base's layoutSize, so the height follows the content.
     */
    override fun getWindowHeightLp() = 0

    /**
     * MATCH_PARENT (-1) is not 0, so layoutSize passes it through unchanged.
     */
    override fun getWindowWidthLp() = ViewGroup.LayoutParams.MATCH_PARENT
}
