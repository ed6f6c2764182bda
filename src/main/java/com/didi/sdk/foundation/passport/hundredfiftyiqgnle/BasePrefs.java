/*
 * Wraps one Android SharedPreferences file per subclass, chosen by the subclass's
 * getPreferencesName, and offers typed getters and setters that write through a single editor made
 * in the constructor. Each write is committed with apply, so the value is visible in memory at
 * once and reaches disk in the background.
 */
package com.didi.sdk.foundation.passport.hundredfiftyiqgnle;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public BasePrefs(Context context) {
        // Called from the superclass constructor, so a subclass must return a constant that does
        // not depend on its own fields, which are not yet initialized at this point.
        String preferencesName = getPreferencesName();
        // A null or empty name falls back to the runtime class's simple name, so a subclass
        // DriverInfoPrefs that returned "" would use a file named "DriverInfoPrefs".
        preferences = context.getSharedPreferences(
                StringUtils.isEmpty((CharSequence) preferencesName) ? this.getClass().getSimpleName() : preferencesName,
                Context.MODE_PRIVATE);
        // One editor is kept and reused for every write; each put and clear calls apply straight
        // after, so no batch is left pending between calls.
        editor = preferences.edit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    protected abstract String getPreferencesName();

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Asynchronous clear
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }
}
