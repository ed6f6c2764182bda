/*
 * A tip banner that is shown at most once per preference store. It inflates its layout and starts
 * hidden. The first call to showGuideTipLayout makes it visible and records a flag in a private
 * SharedPreferences file, so later calls keep it hidden. The close icon only hides the view.
 * Preference errors are logged and read as "not yet shown".
 */
package com.sdk.address.address.confirm.destination.tiplayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sdk.address.R

class DestinationGuideTipLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mDestinationTipContent: TextView
    private val mDestinationTipClose: ImageView

    companion object {
        private const val DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW = "map_destination_guide_tip_show"
        private const val DESTINATION_GUIDE_SP_NAME = "map_destination_guide_tip_sp_name"
    }

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        layoutInflater.inflate(R.layout.destination_guide_drag_tip_layout, this)
        mDestinationTipContent = findViewById(R.id.destination_tip_content)
        mDestinationTipContent.setText(R.string.destination_guide_tip_content)
        mDestinationTipClose = findViewById(R.id.destination_tip_close)
        // Starts hidden, so only showGuideTipLayout can make the tip appear.
        visibility = View.GONE
        // Closing writes no flag, because the flag was already stored when the tip was shown.
        mDestinationTipClose.setOnClickListener {
            visibility = View.GONE
        }
    }

    fun showGuideTipLayout() {
        if (!hasGuideTipShowBySharedPreferences()) {
            visibility = View.VISIBLE
            // The flag is stored at the moment of showing rather than on close, so the tip appears
            // once even if the user never dismisses it.
            setGuideTipShowToSharedPreferences()
        } else {
            visibility = View.GONE
        }
    }


    private fun setGuideTipShowToSharedPreferences() {
        try {
            context.getSharedPreferences(DESTINATION_GUIDE_SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW, true).apply()
        } catch (e: Exception) {
            Log.i("DestinationGuideDrop", "setGuideTipShowToSharedPreferences exception: ${e.message}")
        }
    }

    /**
     * Reads the once-shown flag and defaults to false when the key is absent.
     */
    private fun hasGuideTipShowBySharedPreferences(): Boolean {
        return try {
            context.getSharedPreferences(DESTINATION_GUIDE_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(DESTINATION_GUIDE_SP_KEY_GUIDE_SHOW, false)
        } catch (e: Exception) {
            Log.i("DestinationGuideDrop", "hasGuideTipShowBySharedPreferences exception: ${e.message}")
            // A failed read returns false, so the tip can show again and the flag is rewritten.
            return false
        }
    }
}
