// Stand-in for the maker's common util library (TextUtil): text checks.
package com.didi.sdk.util;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
