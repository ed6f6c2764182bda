/*
 * Wraps the private shared-preferences file performance_scheme. from builds a wrapper over that
 * file. put writes a string or a boolean, which getString and getBoolean read back, giving the
 * default when the key is absent.
 */
package com.didi.tools.performance.scheme.util;

import android.content.Context;
import android.content.SharedPreferences;

/** What the perf-test scheme set (job, upload flag, app version), kept in shared preferences. */
public class SchemeParams {

    private static final String PREFS_NAME = "performance_scheme";

    private final SharedPreferences preferences;

    private SchemeParams(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SchemeParams from(Context context) {
        return new SchemeParams(context);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
