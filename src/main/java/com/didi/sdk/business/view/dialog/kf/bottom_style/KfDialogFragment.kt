/*
 * A bottom-anchored dialog whose views come from its layout in onCreateViewImpl and are handed to
 * the AbsDialogFragment base through the getter overrides, which the base uses to fill and style
 * them from DialogInfo. Links clicked in the content text are routed to NavigationService. When
 * DialogInfo sets no positive contentMaxLineCount, the content view's height is capped after the
 * first layout, so the whole dialog stays within four fifths of the screen height and the extra
 * text scrolls.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.content.res.Resources
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import kotlin.math.roundToInt

open class KfDialogFragment(private val dialogInfo: DialogInfo? = null) : AbsDialogFragment(dialogInfo), KfTextView.OnLinkClickListener {

    protected var mLlRootLayout: LinearLayout? = null

    protected var mCancelBtnLayout : ViewGroup? = null

    protected var mCancelButton: ImageView? = null

    /**
     * 图标View
     */
    protected var mIcon: NetImageView? = null

    /**
     * 弹窗标题
     */
    protected var mTitle: KfTextView? = null

    /**
     * 弹窗内容区内容
     */
    protected var mContent: KfTextView? = null
    /**
     * Four fifths of the physical screen height, computed once on first use; for example, a 2000
     * px screen gives 1600.
     */
    private val mMaxContentViewHeight: Lazy<Int> = lazy {
        (Resources.getSystem().displayMetrics.heightPixels * 4).div(5F).roundToInt()
    }

    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null

    /**
     * 按钮区相关
     */
    protected var mFirstButton : KfTextView? = null

    protected var mHorizontalSecondButton: KfTextView? = null

    protected var mSecondButton : KfTextView? = null

    protected var mThirdButton : KfTextView? = null

    override fun getStyle(): Int {
        return R.style.KfDialog
    }


    override fun getWindowAnimations(): Int {
        return R.style.KFBottomDialogAnimStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.kf_intercept_dialog_layout
    }


    override fun onCreateViewImpl(contentView: View) {
        mLlRootLayout = contentView.findViewById<LinearLayout>(R.id.ll_root_layout)
        mCancelBtnLayout = contentView.findViewById<ViewGroup>(R.id.rl_cancel_layout)
        mCancelButton = contentView.findViewById<ImageView>(R.id.cancel_btn)
        mIcon = contentView.findViewById<NetImageView>(R.id.iv_icon)
        mTitle = contentView.findViewById<KfTextView>(R.id.title)
        // ScrollingMovementMethod lets the text scroll once autoAdjustDialogHeight caps maxHeight,
        // and this fragment receives the link clicks.
        mContent = contentView.findViewById<KfTextView>(R.id.content)?.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            setOnLinkClickListener(this@KfDialogFragment)
        }
        mExtraInfoLayout = contentView.findViewById<FrameLayout>(R.id.extra_content)
        mButtonLayout = contentView.findViewById<ViewGroup>(R.id.ll_buttons)
        mFirstButton = contentView.findViewById<KfTextView>(R.id.first_button)

        mHorizontalSecondButton = contentView.findViewById<KfTextView>(R.id.horizontal_second_button)

        mSecondButton = contentView.findViewById<KfTextView>(R.id.second_button)

        mThirdButton = contentView.findViewById<KfTextView>(R.id.third_button)

        // The cap applies only when DialogInfo is present and sets no positive line limit.
        // maxHeight is first set to 0 so the content adds no text height, and the posted call then
        // measures the root height after layout.
        dialogInfo?.let {
            if (it.contentMaxLineCount <= 0) {
                //限制内容区域最高高度
                mContent?.maxHeight = 0
                contentView.post {
                    autoAdjustDialogHeight()
                }
            }
        }
    }

    /**
     * 检测内容区域显示是否超出最大高度，如果超过则内容区域可滚动
     */
    private fun autoAdjustDialogHeight(){
        mLlRootLayout?.also {
            // The content gets whatever the root leaves free below the cap, never less than 0. For
            // example, a cap of 1600 and a root 600 tall give the content a maxHeight of 1000.
            mContent?.maxHeight = (mMaxContentViewHeight.value - it.height).coerceAtLeast(0)
        }
    }

    /**
     * 关闭按钮所在布局
     */
    fun getCloseBtnLayout(): ViewGroup? = mCancelBtnLayout

    fun getExtraInfoLayout() = mExtraInfoLayout

    override fun getButtonLayout() = mButtonLayout

    /**
     * Only indexes 0 and 1 map to views, so mSecondButton and mThirdButton are never returned
     * here, and any other index yields null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> {
                mFirstButton
            }
            1 -> {
                mHorizontalSecondButton
            }
            else -> {
                null
            }
        }
    }

    override fun getMsgView() = mContent

    override fun getIconView() = mIcon

    override fun getCloseBtn() = mCancelButton

    override fun getTitleView() = mTitle

    override fun refreshButtonViews(
        button: List<DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // After the base refresh, the top margin is 34 dp when the message is shown and 40 dp when
        // it is not. Assigning the params back makes the view pick up the new margin.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        (getButtonLayout()?.layoutParams as? LinearLayout.LayoutParams)?.also {
            it.topMargin = resources.getDimensionPixelSize(if (msgViewShown) (R.dimen._34_dp) else (R.dimen._40_dp))
            getButtonLayout()?.layoutParams = it
        }
    }

    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogInfo.DialogButtonInfo
    ) {
        // A highlighted button gets white text on the highlight background, and every other button
        // gets black text on the normal one.
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }

    override fun onTextLinkClicked(linkText: String, linkUrl: String) {
        // The click is dropped when the fragment has no context, which happens when it is not
        // attached.
        context?.let {
            NavigationService.getInstance().openLink(it, linkUrl, linkText)
        }
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowHeightLp() = 0

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getWindowWidthLp() = -1


}
