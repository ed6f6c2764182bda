/*
 * Hosts the home bottom bar layout and registers itself as its own click listener, so touches no
 * child handles are consumed here instead of reaching views behind.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.peltelin.driver.R

class HomeControlPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_bottom_bar, this, true)
        isFocusable = true
        // Children get focus before the panel itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks on the panel itself are consumed without further action.
    }
}
