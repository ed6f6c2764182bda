/*
 * Shows a floating bubble, anchored to a view, built from one rights data item. showPop fills a
 * once-inflated layout with the title, an arrow and an optional looping flash sweep. It builds a
 * new GuidePop only when none exists or the title changed, then positions it at the anchor with
 * the given offsets. Tapping the title area opens the item's url and records a tracking event.
 * dismiss stops the animation and hides the bubble.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.business.core.home.util.RewardTracker
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * Description:「接单权」弹窗
 */
class PriorityDeliveryRightsPop(private val anchorView: View) : View.OnClickListener {
    private val mContext: Context
    /**
     * Set by showPop when the GuidePop must be rebuilt, and cleared right after the rebuild.
     */
    private var mNeedBuild: Boolean = false
    private val mContentView: View
    private val mRightsTitleParentView: LinearLayout
    private val mRightsTitleTv: KfTextView
    private val mRightsArrowIv: AutoFitNetImageView
    private val mRightsFlashIv: NetImageView


    private var mGuidePop: GuidePop? = null
    /**
     * Last data shown: its title is compared on the next showPop, and onClick reads it.
     */
    private var _dataRights: NIndexMenuResponse.Data.DataRights? = null
    private var mOffsetX = 0
    private var mOffsetY = 0

    /**
     * At most one flash animator is kept, so a new one cancels the previous.
     */
    private var mAnim: Animator? = null

    init {
        mContext = anchorView.context
        // Inflated once with no parent, so every rebuilt GuidePop reuses this same content view.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.hh_main_layout_home_rights_guide_pop, null)
        mRightsTitleParentView = mContentView.findViewById(R.id.pop_rights_title_parent_view)
        mRightsTitleTv = mContentView.findViewById(R.id.pop_rights_title_tv)
        mRightsArrowIv = mContentView.findViewById(R.id.pop_rights_arrow_iv)
        mRightsFlashIv = mContentView.findViewById(R.id.pop_rights_flash_iv)
    }

    fun showPop(
        dataRights: NIndexMenuResponse.Data.DataRights?,
        offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        // Null or invalid data hides the bubble instead of leaving older content on screen.
        if (dataRights == null || !dataRights.isValid()) {
            dismiss()
            return
        }
        // Same title with a different url only refreshes the views in place, with no rebuild.
        if (mGuidePop != null) {
            if (!StringUtils.isEqual(this._dataRights?.title, dataRights.title)) {
                mNeedBuild = true
            }
        } else {
            mNeedBuild = true
        }
        this._dataRights = dataRights
        this.mOffsetX = offsetX
        this.mOffsetY = offsetY

        mRightsTitleTv.text = dataRights.title
        mRightsArrowIv.visibility = if (!StringUtils.isEmpty(dataRights.url)) View.VISIBLE else View.GONE
        if (dataRights.isAnimation == 1) {
            mRightsFlashIv.visibility = View.VISIBLE
            // Deferred until layout so both widths are measured, because startAnimal's travel
            // distance depends on them.
            wrapperViewTreeObserver {
                startAnimal()
            }
        } else {
            mRightsFlashIv.visibility = View.GONE
            stopAnimal()
        }
        mRightsTitleParentView.setOnClickListener(this)
        if (mNeedBuild) {
            buildGuidePop()
            mNeedBuild = false
        }
        // Runs on every call, even without a rebuild, so new offsets always take effect.
        showLocation()
    }

    fun dismiss() {
        stopAnimal()
        // The reference is cleared only if the popup was showing, so a built but hidden popup is
        // reused by the next showPop.
        mGuidePop?.let {
            if (it.isShowing) {
                it.dismiss()
                mGuidePop = null
            }
        }
    }

    /**
     * 构造气泡
     */
    private fun buildGuidePop(){
        if(mGuidePop != null){
            // The old popup is closed first so it does not stay on screen after the reference is
            // replaced.
            mGuidePop!!.dismiss()
        }
        mGuidePop = GuidePop.Builder()
            .setContentView(mContentView)
            .setOutsideTouchable(false)
            .setFocusable(false)
            .setTouchable(true)
            .setClippingEnabled(false)
            .build(mContext)
    }

    private fun wrapperViewTreeObserver(func: () -> Unit) {
        val viewTreeObserver = mRightsTitleParentView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vto2 = mRightsTitleParentView.viewTreeObserver
                // The listener removes itself on its first callback, so func runs once per
                // wrapperViewTreeObserver call.
                vto2.removeOnGlobalLayoutListener(this)
                func()
            }
        })
    }

    private fun showLocation() {
        mGuidePop?.updateLocation(anchorView, mOffsetX, mOffsetY)
    }

    private fun startAnimal() {
        // The sweep runs from the left edge to the parent width minus the flash width. For a 300px
        // parent and a 60px image, it moves from 0 to 240.
        val animator = ObjectAnimator.ofFloat(mRightsFlashIv, "translationX", 0f, mRightsTitleParentView.width.toFloat() - mRightsFlashIv.width)
        mAnim?.cancel()
        mAnim = animator
        animator.duration = 1000L
        // A repeat count of -1 loops forever, restarting from 0 every second until stopAnimal
        // cancels it.
        animator.repeatCount = -1
        animator.repeatMode = ObjectAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.start()
    }

    private fun stopAnimal() {
        mAnim?.cancel()
        mAnim = null
    }

    override fun onClick(v: View?) {
        // Ignores rapid repeated taps.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        if (v?.id == R.id.pop_rights_title_parent_view) {
            _dataRights?.let {
                if (!StringUtils.isEmpty(it.url)) {
                    BusinessApi.getInstance().openUrl(it.url, it.urlType, it.title)
                }
            }
            // Tracking fires on every accepted tap on the title area, even when there is no url to
            // open.
            RewardTracker.trackRights(_dataRights?.privilegeType,_dataRights?.hasRight)
        }
    }

}
