/*
 * Reads and writes int values in the app's private preferences file of a given name. Each
 * getInstance call builds a new Store on the app context.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;

/** The app's preferences by name. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static final class Store {
        private final SharedPreferences prefs;

        private Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public static Store getInstance(String name) {
            return new Store(ContextProviderService.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        public void putInt(String key, int value) {
            // apply updates the values in memory at once and writes them to disk later, without a
            // result.
            prefs.edit().putInt(key, value).apply();
        }
    }
}
