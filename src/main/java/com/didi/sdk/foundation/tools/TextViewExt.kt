package com.didi.sdk.foundation.tools

import android.widget.TextView

/** Sets the text, an empty one for null. */
fun TextView.setTextSafely(text: CharSequence?) {
    setText(text ?: "")
}
