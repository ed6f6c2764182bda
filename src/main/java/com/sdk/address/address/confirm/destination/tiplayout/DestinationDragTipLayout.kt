/*
 * Shows a drag hint banner at most once per app data store. The banner starts invisible.
 * showDropTipLayout makes it visible only while a boolean flag in a private SharedPreferences file
 * is unset, and sets that flag the first time it shows, so later calls keep it hidden. The
 * setVisibility override turns every non-VISIBLE value into INVISIBLE and keeps the close button
 * clickable only while the banner is shown. Tapping close hides the banner and tells the listener,
 * and the first show also tells the listener.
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

class DestinationDragTipLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DESTINATION_DRAG_SP_NAME = "map_destination_drag_tip_sp_name"
        private const val DESTINATION_DRAG_SP_KEY_DRAG_SHOW = "map_destination_drag_tip_show"
    }

    private var mDestinationTipClose: ImageView? = null

    /**
     * Set by the host; both callbacks are skipped while it is null.
     */
    var mDestinationDragTipLayoutListener: DestinationDragTipLayoutListener? = null

    init {
        LayoutInflater.from(this.context).inflate(R.layout.destination_guide_drag_tip_layout, this)

        val mDestinationTipContent = findViewById<TextView>(R.id.destination_tip_content)
        mDestinationTipContent.setText(R.string.destination_drag_tip_content);

        mDestinationTipClose = findViewById(R.id.destination_tip_close)
        mDestinationTipClose?.setOnClickListener {
            setVisibility(View.INVISIBLE)
            mDestinationDragTipLayoutListener?.onCloseClick()
        }
        // Starts hidden so nothing appears until showDropTipLayout decides to show it.
        setVisibility(View.INVISIBLE)
    }

    /**
     * GONE also becomes INVISIBLE, so the banner keeps its space in the parent. The safe calls
     * matter because the close field is still null for any call made before init assigns it.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            super.setVisibility(View.VISIBLE)
            mDestinationTipClose?.isClickable = true
        } else {
            super.setVisibility(View.INVISIBLE)
            mDestinationTipClose?.isClickable = false
        }
    }

    fun showDropTipLayout() {
        // The flag is read before it is written. If reading throws, the tip counts as never shown
        // and is displayed.
        if (!hasDropTipShowBySharedPreferences()) {
            setVisibility(View.VISIBLE)
            setDropTipShowToSharedPreferences()
            mDestinationDragTipLayoutListener?.onViewShow()
        } else {
            setVisibility(View.INVISIBLE)
        }
    }

    fun setDropTipInVisible() {
        setVisibility(View.INVISIBLE)
    }

    /**
     * Writes with apply, so the save happens asynchronously. A thrown exception is only logged,
     * which leaves the flag unset so the tip can appear again.
     */
    private fun setDropTipShowToSharedPreferences() {
        try {
            val sp = context.getSharedPreferences(DESTINATION_DRAG_SP_NAME, Context.MODE_PRIVATE)
            sp.edit().putBoolean(DESTINATION_DRAG_SP_KEY_DRAG_SHOW, true).apply()
        } catch (e: Exception) {
            Log.i("DestinationGuideDrop","setDropTipShowToSharedPreferences exception: " + e.message)
        }
    }

    private fun hasDropTipShowBySharedPreferences(): Boolean {
        try {
            val sp = context.getSharedPreferences(DESTINATION_DRAG_SP_NAME, Context.MODE_PRIVATE)
            return sp.getBoolean(DESTINATION_DRAG_SP_KEY_DRAG_SHOW, false)
        } catch (e: Exception) {
            Log.i("DestinationGuideDrop","hasDropTipShowBySharedPreferences exception: " + e.message)
            // Returning false on error means a failed read shows the tip rather than suppressing
            // it.
            return false
        }
    }

    interface DestinationDragTipLayoutListener {
        fun onViewShow()
        fun onCloseClick()
    }
}
