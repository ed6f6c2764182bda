package com.didi.sdk.tools.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The text with each part in braces ("{...}") shown in the colour, the braces left out. */
    public static CharSequence colorText(String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) return builder;
        int start = -1;
        for (char c : text.toCharArray()) {
            if (c == '{') {
                start = builder.length();
            } else if (c == '}' && start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            } else {
                builder.append(c);
            }
        }
        return builder;
    }
}
