/*
 * A hint layout that appears only once, and only when the caller reports at least five
 * recommendations. The first qualifying call to showUpMoreLayout shows it and stores a flag in a
 * private SharedPreferences file, so every later call hides it. It has no close control and sets
 * its own background when built. Preference errors are logged and read as "not shown".
 */
package com.sdk.address.address.confirm.destination.tiplayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.sdk.address.R

class DestinationUpMoreTipLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DESTINATION_UP_MORE_SP_NAME = "map_destination_up_more_sp_name"
        private const val DESTINATION_UP_MORE_SP_KEY = "map_destination_up_more_sp_showed"

        /**
         * The threshold is inclusive, so a count of 5 can show the hint and a count of 4 cannot.
         */
        private const val SHOW_UP_MORE_LAYOUT_BY_DATA_COUNT = 5
    }

    /**
     * No visibility is set here, so the view keeps its inflated or attribute visibility until
     * showUpMoreLayout runs.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.destination_guide_up_more_tip_layout, this)
        setBackgroundResource(R.drawable.destination_up_more_tip_layout_bg)
    }

    fun showUpMoreLayout(recommendCount: Int) {
        // The count is checked first, so the preference is not read for small lists; for example,
        // a count of 3 gives GONE straight away.
        if (recommendCount >= SHOW_UP_MORE_LAYOUT_BY_DATA_COUNT && !hasUpMoreLayoutShowBySharedPreferences()) {
            visibility = View.VISIBLE
            setUpMoreLayoutShowToSharedPreferences()
        } else {
            visibility = View.GONE
        }
    }

    private fun setUpMoreLayoutShowToSharedPreferences() {
        try {
            context.getSharedPreferences(DESTINATION_UP_MORE_SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(DESTINATION_UP_MORE_SP_KEY, true).apply()
        } catch (e: Exception) {
            Log.i("DestinationUpMoreTip", "setUpMoreLayoutShowToSharedPreferences exception: ${e.message}")
        }
    }

    private fun hasUpMoreLayoutShowBySharedPreferences(): Boolean {
        return try {
            context.getSharedPreferences(DESTINATION_UP_MORE_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(DESTINATION_UP_MORE_SP_KEY, false)
        } catch (e: Exception) {
            Log.i("DestinationUpMoreTip", "hasUpMoreLayoutShowBySharedPreferences exception: ${e.message}")
            // A failed read returns false, so the hint can show again.
            return false
        }
    }
}
