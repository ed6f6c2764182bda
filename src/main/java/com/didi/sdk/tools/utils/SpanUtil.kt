/*
 * Holds a span that draws its characters at a fixed pixel size, centred vertically in the line,
 * for text of another size within a line.
 */
package com.didi.sdk.tools.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

object SpanUtil {

    /** Draws its text at [fontSizePx], centred on the line's height. */
    class VerticalCenterSpan(private val fontSizePx: Float) : ReplacementSpan() {

        private fun textPaint(paint: Paint) = TextPaint(paint).apply { textSize = fontSizePx }

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
                textPaint(paint).measureText(text, start, end).toInt()

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            val small = textPaint(paint)
            val fm = small.fontMetricsInt
            // The baseline sits half of ascent plus descent away from the line's middle: for top
            // 0, bottom 40, ascent -12 and descent 4 it is 20 - (-8 / 2) = 24.
            canvas.drawText(text, start, end, x, (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f, small)
        }
    }
}
