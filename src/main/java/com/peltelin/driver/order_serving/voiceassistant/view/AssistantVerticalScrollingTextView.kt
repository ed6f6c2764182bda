/*
 * Shows the assistant's text. setText first stops any running effect, then shows the text and can
 * post the dot timer. rollText also slides the text up from one view height below. Each change
 * goes through stopScroll, so only one dot timer is ever posted.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The assistant's text: a rolled text comes in from below; a dotted one ends with dots that count while it shows. */
class AssistantVerticalScrollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * The bare text, so the dots are added to it and not to what is shown.
     */
    private var content = ""
    private var dots = 0
    private val dotTick = object : Runnable {
        override fun run() {
            // Cycles through 0 to 3 dots. With "Hi", the view shows "Hi.", "Hi..", "Hi..." and
            // then "Hi", one step every 500 ms.
            dots = (dots + 1) % 4
            super@AssistantVerticalScrollingTextView.setText(content + ".".repeat(dots))
            postDelayed(this, DOT_INTERVAL)
        }
    }

    fun clearText() = setText("", false)

    fun setText(content: String, isDotAnimal: Boolean) {
        stopScroll()
        this.content = content
        dots = 0
        super.setText(content)
        if (isDotAnimal) postDelayed(dotTick, DOT_INTERVAL)
    }

    fun rollText(content: String, isDotAnimal: Boolean) {
        setText(content, isDotAnimal)
        // Starts one view height below, for example 60 px for a 60 px view, and rises to 0 in 300
        // ms. Before layout the height is 0, so no slide shows.
        translationY = height.toFloat()
        animate().translationY(0f).setDuration(ROLL_DURATION).start()
    }

    fun stopScroll() {
        removeCallbacks(dotTick)
        animate().cancel()
        translationY = 0f
    }

    fun release() = stopScroll()

    private companion object {
        const val DOT_INTERVAL = 500L
        const val ROLL_DURATION = 300L
    }
}
