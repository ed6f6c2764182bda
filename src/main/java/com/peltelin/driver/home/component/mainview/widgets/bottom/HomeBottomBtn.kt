/*
 * A vertical, centred button that shows an icon over a label; init inflates its children, reads
 * the icon and desc XML attributes and applies them through refresh, which callers can reuse
 * later.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

open class HomeBottomBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_bottom_btn, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomBtn)
        val iconResId: Int = ta.getResourceId(R.styleable.HomeBottomBtn_icon, 0)
        val desc = ta.getString(R.styleable.HomeBottomBtn_desc)
        // A missing icon attribute yields resource id 0, and a missing desc yields an empty label.
        refresh(iconResId, desc ?: "")
        // The TypedArray must be recycled after its last read.
        ta.recycle()
    }

    fun refresh(iconResId: Int, desc: String) {
        findViewById<AppCompatImageView>(R.id.iconView).setImageResource(iconResId)
        findViewById<KfTextView>(R.id.descView).apply {
            text = desc
        }
    }
}
