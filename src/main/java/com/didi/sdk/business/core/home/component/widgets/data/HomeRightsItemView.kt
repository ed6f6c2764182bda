/*
 * Shows one rights entry as a clickable row with an optional sliding highlight. The init block
 * inflates the layout and the fields below look up its children. setRightsItemView hides the row
 * for null or invalid data; otherwise it fills icon, title and arrow, speaks playText, and sets a
 * click that opens the url and records the click. When isAnimation is 1, the flash image loops
 * across the parent's width. mAnim holds the single running animator, which is cancelled on hide,
 * on non-animated data and on detach.
 */
package com.didi.sdk.business.core.home.component.widgets.data

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.business.core.home.util.RewardTracker
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomeRightsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Init blocks and property initializers run in declaration order, so this inflate must stay
     * above the findViewById fields or they would find no views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_delivery_rights_item, this, true)
    }

    private val rightsParentView: RelativeLayout = findViewById(R.id.rights_parent_view)
    private val rightsIconIv: NetImageView = findViewById(R.id.rights_icon_iv)
    private val rightsTitleTv: KfTextView = findViewById(R.id.rights_title_tv)
    private val rightsArrowIv: AutoFitNetImageView = findViewById(R.id.rights_arrow_iv)
    private val rightsFlashIv: NetImageView = findViewById(R.id.rights_flash_iv)


    private var mAnim: Animator? = null

    /**
     * 展示权益数据
     */
    fun setRightsItemView(rightsInfo: NIndexMenuResponse.Data.DataRights?) {
        // A hidden row also has its animation stopped so an infinite animator does not keep
        // running unseen.
        if (rightsInfo == null || !rightsInfo.isValid) {
            visibility = GONE
            stopAnimal()
            return
        } else {
            visibility = VISIBLE
        }
        // 播报权益文案
        if (!StringUtils.isEmpty(rightsInfo.playText)) {
            // Speech fires on every call with non-empty playText, so binding the same data twice
            // speaks twice.
            SpeechApi.getInstance().speak(rightsInfo.playText, 0)
        }
        rightsIconIv?.load(rightsInfo.icon)
        rightsTitleTv?.text = rightsInfo.title
        // The arrow appears only when there is a url, which matches the click below only opening a
        // non-empty url.
        rightsArrowIv?.visibility = if (StringUtils.isEmpty(rightsInfo.url)) GONE else VISIBLE
        if (rightsInfo.isAnimation == 1) {
            rightsFlashIv?.visibility = VISIBLE
            startAnimal()
        } else {
            rightsFlashIv?.visibility = GONE
            stopAnimal() //不可见时需要停止动画
        }
        // Each call replaces the listener, so clicks always use the latest rightsInfo.
        setOnClickListener {
            // Rapid repeat clicks neither open the url nor record a click.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (!StringUtils.isEmpty(rightsInfo.url)) {
                BusinessApi.getInstance().openUrl(rightsInfo.url, rightsInfo.urlType, rightsInfo.title)
            }
            RewardTracker.trackRights(rightsInfo.privilegeType, rightsInfo.hasRight)
        }
    }

    /*
     * 启动流光动画效果
     */
    private fun startAnimal() {
        // Widths are 0 before layout, so the animator is built after the next global layout pass.
        rightsParentView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener at once limits each call to one animator.
                rightsParentView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Slides from 0 to parent width minus flash width; for example, 300 minus 60 gives
                // 240 pixels.
                val objectAnimator = ObjectAnimator.ofFloat(rightsFlashIv, "translationX", 0.0f, (rightsParentView?.width
                        ?: 0).toFloat() - (rightsFlashIv?.width ?: 0))
                objectAnimator.run {
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    interpolator = LinearInterpolator()
                    // Cancels the previous animator so repeated calls leave only one running.
                    mAnim?.cancel()
                    mAnim = this
                    mAnim?.apply { if (isRunning) cancel() }?.start()
                }
            }
        })
    }

    /**
     * 停止动画
     */
    private fun stopAnimal() {
        mAnim?.cancel()
        mAnim = null
    }

    override fun onDetachedFromWindow() {
        stopAnimal()
        super.onDetachedFromWindow()
    }

}
