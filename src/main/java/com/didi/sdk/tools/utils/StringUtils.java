package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.text.BidiFormatter;

import java.util.Locale;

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

    /** The server's text (with HTML marks) to show, in the direction of {@code language}. */
    public static CharSequence formatText(String text, String language) {
        return BidiFormatter.getInstance(new Locale(language)).unicodeWrap(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    public static CharSequence joinTexts(String text, String highlightColor) {
        return joinTexts(text, highlightColor, false);
    }

    /**
     * {@code text} with its parts in braces ("{...}") shown in {@code highlightColor} ("#RRGGBB"), and bold if
     * {@code bold}; the braces are left out.
     */
    public static CharSequence joinTexts(String text, String highlightColor, boolean bold) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (text == null) return result;
        int from = 0;
        while (from < text.length()) {
            int open = text.indexOf('{', from);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            if (close < 0) {
                result.append(text.substring(from));
                break;
            }
            result.append(text, from, open);
            int start = result.length();
            result.append(text, open + 1, close);
            highlight(result, start, highlightColor, bold);
            from = close + 1;
        }
        return result;
    }

    /** {@code text} with its parts in braces ("{...}") shown in {@code color} ("#RRGGBB"), the braces left out. */
    public static CharSequence colorText(String text, String color) {
        return joinTexts(text, color, false);
    }

    /** {@code text} with its parts in braces ("{...}") shown in the colour, the braces left out. */
    public static CharSequence colorText(String text, int color) {
        return joinTexts(text, String.format("#%06X", 0xFFFFFF & color), false);
    }

    private static void highlight(SpannableStringBuilder text, int start, String color, boolean bold) {
        if (color != null) {
            try {
                text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                // a colour that does not parse: the text keeps the view's colour
            }
        }
        if (bold) text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
