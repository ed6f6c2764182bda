/*
 * A refresh icon that spins about its centre while the latest sticky EventBus LoadingStatus
 * reports loading. Each turn runs once, and its end callback starts the next turn only while
 * loading is still true and the view is visible. The host FragmentActivity's lifecycle registers
 * the view on the bus at create, restarts spinning on start, and cancels it on stop; detaching or
 * becoming GONE also cancels it.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 刷新按钮
 */
class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener,
    LifecycleObserver {
    companion object {
        private const val ANIM_DURATION = 1500L
    }

    private var animRunning: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Plays one 1500 ms turn with no repeats; continuous spinning comes from onAnimationEnd
     * restarting it, and fillAfter keeps the final frame.
     */
    private val mAnim by lazy {
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = ANIM_DURATION
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    private val lifecycle: Lifecycle

    init {
        // Any other context throws here, because the lifecycle hooks need an activity lifecycle.
        if (context is FragmentActivity) {
            lifecycle = context.lifecycle
            lifecycle.addObserver(this)
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.hh_main_ic_home_loc_refresh)
    }

    /**
     * 刷新按钮 Loading 状态变更
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        // A null status counts as not loading. Clearing the flag does not cut the current turn
        // short; it finishes, and onAnimationEnd then declines to restart it.
        if (status?.isLoading == true) {
            isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            isLoading = false
        }
    }

    /**
     * 加载中且可见时开始动画
     */
    private fun startAnimIfIsLoading(anim: Animation) {
        // INVISIBLE also blocks a start, although only GONE cancels a running turn.
        if (this.isLoading && !animRunning && visibility == VISIBLE) {
            clearAnimation()
            startAnimation(anim)
        }
    }

    /**
     * 停止动画
     */
    private fun stopAnimImmediately() {
        // The listener is detached while cancelling so the end callback cannot start the next
        // turn, then reattached for later starts.
        mAnim.setAnimationListener(null)
        clearAnimation()
        mAnim.cancel()
        mAnim.setAnimationListener(this)
    }

    override fun onAnimationEnd(animation: Animation) {
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        //do nothing
    }

    override fun onAnimationStart(animation: Animation) {
        //do nothing
    }

    /**
     * 生命周期更新
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws on a second registration. As a sticky subscriber, the view receives the
        // last posted status right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Unlike INVISIBLE, GONE stops a turn in progress.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    /**
     * Posted as a sticky event, so a newly registered button picks up the current state.
     */
    class LoadingStatus(val isLoading: Boolean)
}
