/*
 * Shows a voice assistant bubble for order serving, made of a head icon, a listening Lottie
 * animation, a title text view and an audio strip image. initView chooses what to show and can
 * start a countdown that hides the bubble later. refreshView only updates the icon and the text.
 * Hiding or detaching stops the timer and the animations. Registered listeners are told each time
 * the view is shown or hidden.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.view.ViewUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import java.util.concurrent.CopyOnWriteArrayList

class VoiceAssistantView : FrameLayout, IVoiceAssistantView {

    private val voiceAssistantTitleView: AssistantVerticalScrollingTextView
    private val voiceAssistantListenLottieView: LottieAnimationView
    private val voiceAssistantIconIv: NetImageView
    private val voiceAssistantAudioStripIv: NetImageView

    /**
     * Holds at most one running timer: startCountDown cancels the old one first, and stopCountDown
     * sets this to null.
     */
    private var mTimer: LocalCountDownTimer? = null
    /**
     * A copy-on-write list lets a listener unregister while being notified without breaking the
     * loop. Adding the same listener twice makes it get each event twice.
     */
    private val mChangeListeners = CopyOnWriteArrayList<IVoiceAssistantView.OnStateChangeListener>()

    private var mPresenter: VoiceAssistantPresenter? = null

    override fun setPresenter(presenter: VoiceAssistantPresenter) {
        this.mPresenter = presenter
    }

    companion object {
        /**
         * The head image used in the speaking and listening states, with a local drawable shown as
         * the default.
         */
        const val URL_ASSISTANT_HEAD_APNG =
            "https://cdn.example/native-static-res/hh_voice_assistant/hh_serving_voice_assistant_icon_animation.png"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated straight into this FrameLayout, so every findViewById below must
        // come after this call.
        LayoutInflater.from(context).inflate(R.layout.hh_voice_assistant_layout_order_serving_view, this, true)
        // 初始化view
        voiceAssistantTitleView = findViewById(R.id.voice_assistant_title_view)
        voiceAssistantListenLottieView = findViewById(R.id.voice_assistant_listen_lottie_view)
        voiceAssistantIconIv = findViewById(R.id.voice_assistant_icon_iv)
        voiceAssistantAudioStripIv = findViewById(R.id.voice_assistant_audio_strip_iv)

        // 给龙骨加了个Margin
        ViewUtils.setMarginTop(voiceAssistantListenLottieView, DimenUtils.getDimensionPixelSize(R.dimen._10_dp))
    }

    /**
     * Reports whether the parent is visible. It returns false when the parent is not a View, for
     * example when there is no parent at all.
     */
    override fun isShowPassengerCard(): Boolean {
        val parent = parent
        if (parent is View) {
            return parent.visibility == View.VISIBLE
        }
        return false
    }

    override fun initView(
        showType: Int,
        content: String?,
        isRollAnimal: Boolean,
        hasAudioPlay: Boolean,
        showTime: Int
    ) {
        // Each call restarts the countdown. A showTime of zero or less leaves the view with no
        // automatic hide.
        startCountDown(showTime)
        refreshIcon(showType)
        // Text left over from an earlier call is cleared before the branch below, so no old text
        // stays on screen.
        voiceAssistantTitleView.clearText()
        // Text takes priority over the audio strip. For example, null content with hasAudioPlay
        // true shows only the strip, and empty content with no audio hides the view.
        when {
            !StringUtils.isEmpty(content) -> {
                // 有文本
                refreshText(content, isRollAnimal)
                showView()
            }
            hasAudioPlay -> {
                // 只有音频在播
                showAudioStrip()
                showView()
            }
            else -> {
                // 啥都没有
                hideView()
            }
        }
    }

    /**
     * Leaves visibility and the timer as they are. Empty content keeps the text already shown.
     */
    override fun refreshView(showType: Int, content: String?, isRollAnimal: Boolean, isDotAnimal: Boolean) {
        refreshIcon(showType)
        refreshText(content, isRollAnimal, isDotAnimal)
    }

    private fun refreshIcon(showType: Int) {
        // 0 means speaking, 1 means listening, and any other value shows the abnormal head with no
        // animation.
        when (showType) {
            0 -> {
                // 讲话状态，需要显示icon动画
                voiceAssistantIconIv.setImage(
                    URL_ASSISTANT_HEAD_APNG,
                    R.drawable.hh_voice_assistant_ai_head_normal_default
                )
                voiceAssistantListenLottieView.cancelAnimation()
                voiceAssistantListenLottieView.visibility = View.GONE
            }
            1 -> {
                // 听话状态，需要显示听话头标
                voiceAssistantIconIv.setImage(
                    URL_ASSISTANT_HEAD_APNG,
                    R.drawable.hh_voice_assistant_ai_head_normal_default
                )
                // Starting only when the animation is idle keeps repeated refreshes from
                // restarting it at its first frame.
                if (!voiceAssistantListenLottieView.isAnimating) {
                    voiceAssistantListenLottieView.playAnimation()
                }
                voiceAssistantListenLottieView.visibility = View.VISIBLE
            }
            else -> {
                // 异常状态
                voiceAssistantIconIv.setImage(R.drawable.hh_voice_assistant_ai_head_abnormal)
                voiceAssistantListenLottieView.cancelAnimation()
                voiceAssistantListenLottieView.visibility = View.GONE
            }
        }
    }

    private fun refreshText(content: String?, isRollAnimal: Boolean, isDotAnimal: Boolean = false) {
        // Null or empty content changes nothing here. The !! below relies on this check.
        if (!StringUtils.isEmpty(content)) {
            if (isRollAnimal) {
                voiceAssistantTitleView.rollText(content!!, isDotAnimal)
            } else {
                voiceAssistantTitleView.setText(content!!, isDotAnimal)
            }
            voiceAssistantTitleView.visibility = View.VISIBLE
            voiceAssistantAudioStripIv.visibility = View.GONE
        }
    }

    /**
     * The audio strip and the title take turns: showing one hides the other.
     */
    private fun showAudioStrip() {
        voiceAssistantAudioStripIv.setImage(R.drawable.hh_voice_assistant_audio_strip)
        voiceAssistantAudioStripIv.visibility = View.VISIBLE
        voiceAssistantTitleView.visibility = View.GONE
    }

    /**
     * The timer is stopped here, so an old countdown cannot hide the view again later. Listeners
     * get false even if the view was already hidden.
     */
    override fun hideView() {
        visibility = View.GONE
        stopCountDown()
        voiceAssistantListenLottieView.cancelAnimation()
        voiceAssistantTitleView.stopScroll()
        onVisibilityChanged(false)
    }

    private fun showView() {
        // The service type is read only when the view goes from GONE to visible. A view that is
        // INVISIBLE or already VISIBLE does not refresh it.
        if (visibility == View.GONE) {
            val configType = OrderServingService.getInstance().orderCache.servingListener?.serviceType
            VoiceAssistantHelper.setServiceType(configType)
        }
        visibility = View.VISIBLE
        // Listeners are notified on every call, even when the view was already visible.
        onVisibilityChanged(true)
    }

    private fun onVisibilityChanged(isShowed: Boolean) {
        for (listener in mChangeListeners) {
            listener.onVisibilityChanged(isShowed)
        }
    }

    override fun registerStateChangeListener(listener: IVoiceAssistantView.OnStateChangeListener) {
        mChangeListeners.add(listener)
    }

    override fun unregisterStateChangeListener(listener: IVoiceAssistantView.OnStateChangeListener) {
        mChangeListeners.remove(listener)
    }

    private fun startCountDown(showTime: Int) {
        stopCountDown()
        if (showTime > 0) {
            // showTime is given in seconds. Multiplying by 1000L keeps the math in Long, so 5
            // becomes 5000 ms, counted in 1000 ms ticks.
            mTimer = object : LocalCountDownTimer(showTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    Logger.getInstance()
                        .info("VoiceAssistantHelper -> ", "VoiceAssistantView -> countDown finish")
                    // hideView calls stopCountDown, which cancels this finished timer and clears
                    // mTimer.
                    hideView()
                }
            }
            mTimer?.start()
        }
    }

    private fun stopCountDown() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * Stopping the timer here keeps onFinish from running hideView on a detached view. The title
     * view's resources are released before the superclass detaches.
     */
    override fun onDetachedFromWindow() {
        stopCountDown()
        voiceAssistantListenLottieView.cancelAnimation()
        voiceAssistantTitleView.release()
        super.onDetachedFromWindow()
    }

    /**
     * 获取View
     */
    override fun getView(): VoiceAssistantView {
        return this
    }
}
