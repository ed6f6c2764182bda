package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The bubble on the pay page that suggests signing a channel: its text and a close button.
 */
class PayGuideSignBubbleView(context: Context) : LinearLayout(context) {

    private val textView = TextView(context)
    private val closeView = TextView(context).apply { text = "×" }

    init {
        addView(textView)
        addView(closeView)
    }

    fun showBubble(text: String?, isLast: Boolean, onClose: () -> Unit) {
        textView.text = text
        closeView.setOnClickListener { onClose() }
    }
}
