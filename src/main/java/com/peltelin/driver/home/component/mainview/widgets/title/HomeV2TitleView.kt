package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.peltelin.driver.home.HomeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Title bar of the home screen: a tap opens the personal center; it is selected while that is open. */
class HomeV2TitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The personal center was opened (true) or closed. */
    class ToggleEvent(val isOpen: Boolean)

    init {
        setOnClickListener { EventBus.getDefault().post(HomeView.ShowPersonalCenterMsg()) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggle(event: ToggleEvent) {
        isSelected = event.isOpen
    }
}
