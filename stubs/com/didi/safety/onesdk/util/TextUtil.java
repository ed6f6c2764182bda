// Stand-in for the text helper of the maker's safety SDK: server texts carry their line breaks as "\n".
package com.didi.safety.onesdk.util;

public final class TextUtil {

    private TextUtil() {
    }

    public static String format(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
