/*
 * Routes taps on a TextView's spans: on touch down it selects the span under the finger, and on
 * touch up it calls that span's onClick. Plain ClickableSpan spans are checked before
 * ClickableImageSpan ones. A touch that hits neither kind clears the selection and is not
 * consumed.
 */
package com.didi.sdk.tools.widgets.textview

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickableMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            var x: Float = event.getX()
            var y: Float = event.getY()
            // Moves the touch point from view coordinates into text layout coordinates by removing
            // padding and adding scroll; without this, taps on padded or scrolled text would
            // resolve to the wrong character.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val links: Array<out ClickableSpan> =
                buffer.getSpans(off, off, ClickableSpan::class.java)
            val cLinks: Array<out ClickableImageSpan> =
                buffer.getSpans(off, off, ClickableImageSpan::class.java)
            // When several spans overlap the offset, only the first one returned is used.
            if (links.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                }
                return true
            } else if (cLinks.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    cLinks[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(cLinks[0]),
                        buffer.getSpanEnd(cLinks[0])
                    )
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        // Other actions such as ACTION_MOVE, and down or up touches that hit no span, return false
        // so the TextView handles them as usual.
        return false
    }

    fun getInstance(): ClickableMovementMethod {
        return this
    }
}
