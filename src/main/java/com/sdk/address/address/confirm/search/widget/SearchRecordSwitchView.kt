/*
 * Holds the search-record switch with its title. Only the driver's clicks reach onSwitchListener
 * with the new checked state, since setSwitchBtn sets isChecked, which fires no click.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sdk.address.R

/**
 * The on/off switch of the search records; the driver's taps go to [onSwitchListener], [setSwitchBtn] only shows.
 */
class SearchRecordSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val switchBtn = Switch(context)
    var onSwitchListener: ((Boolean) -> Unit)? = null

    init {
        addView(TextView(context).apply { setText(R.string.search_record_switch_title) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchBtn)
        // A click listener instead of a checked-change listener keeps setSwitchBtn from calling
        // back; by the click the switch has toggled, so isChecked is the new state.
        switchBtn.setOnClickListener { onSwitchListener?.invoke(switchBtn.isChecked) }
    }

    fun setSwitchBtn(open: Boolean) {
        switchBtn.isChecked = open
    }
}
