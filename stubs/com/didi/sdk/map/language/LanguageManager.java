// Stand-in for the map SDK's language manager: the device's language as a tag ("zh-CN", "en-US").
package com.didi.sdk.map.language;

import java.util.Locale;

public final class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
