/*
 * Rewrites each URL span of the text into a clickable span that hands the link's text and url to
 * the listener instead of opening it. Setting the listener installs LinkMovementMethod so the
 * spans receive taps, and sets the current text again so that it gets rewritten. Without a
 * listener, or for text that isn't Spanned, setText passes the text on unchanged.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose links are told to a listener instead of being opened. */
class KfTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface OnLinkClickListener {
        fun onTextLinkClicked(linkText: String, linkUrl: String)
    }

    private var linkListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener) {
        linkListener = listener
        movementMethod = LinkMovementMethod.getInstance()
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val listener = linkListener
        if (listener == null || text !is Spanned) return super.setText(text, type)
        // Works on a copy, so the caller's text keeps its own spans while URL spans are swapped
        // here.
        val spannable = SpannableString(text)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val linkText = spannable.subSequence(start, end).toString()
            spannable.removeSpan(span)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onTextLinkClicked(linkText, span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, type)
    }
}
