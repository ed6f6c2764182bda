/*
 * Process-wide singleton around a private SharedPreferences file named performance, holding the
 * speed-measurement switches and a network config string. One Editor is created in the constructor
 * and reused for every write; each put and clear commits synchronously before returning, while the
 * getters read straight from the preferences. Obtain it through getInstance, which builds it on
 * the first call with the context passed then.
 */
package com.didi.tools.performance.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 性能监控相关的参数存储
 */
public class PerformancePrefs
{
    /**
     * Declared volatile so the double-checked lazy initialization in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile PerformancePrefs instance;

    private Context context;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * 性能监控文件名
     */
    public static final String PREFS_NAME = "performance";

    /**
     * 启动测速配置
     */
    public static final String KEY_LAUNCH_SPEED_ENABLE = "launch_speed_enable";

    /**
     * 页面测速配置
     */
    public static final String KEY_PAGE_SPEED_ENABLE = "page_speed_enable";

    public static final String KEY_NET_CONFIG = "net_config";

    private PerformancePrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * instance already built.
     */
    public static PerformancePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PerformancePrefs.class) {
                if (instance == null) {
                    instance = new PerformancePrefs(context);
                }
            }
        }

        return instance;
    }

    /**
     * A null or zero-length value removes the key instead of storing it, so a later getString
     * returns the caller's default; e.g. putString(KEY_NET_CONFIG, null) deletes the saved config.
     */
    public void putString(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            editor.putString(name, value);
        } else {
            editor.remove(name);
        }
        commitEdits();
    }

    public void putBoolean(String name, boolean value) {
        editor.putBoolean(name, value);
        commitEdits();
    }

    public void putInt(String name, int value) {
        editor.putInt(name, value);
        commitEdits();
    }

    public void putLong(String name, long value) {
        editor.putLong(name, value);
        commitEdits();
    }

    /**
     * clear all
     */
    public void clear() {
        editor.clear();
        commitEdits();
    }

    /** Writes what is still pending (every put is already committed). */
    public void apply() {
        editor.apply();
    }

    /**
     * commit writes synchronously and blocks the calling thread until the write finishes; its
     * boolean result is discarded.
     */
    private void commitEdits() {
        editor.commit();
    }

    public boolean contains(String name) {
        return preferences.contains(name);
    }

    public String getString(String name, String defaultValue) {
        return preferences.getString(name, defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return preferences.getBoolean(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return preferences.getInt(name, defaultValue);
    }

    public long getLong(String name, long defaultValue) {
        return preferences.getLong(name, defaultValue);
    }
}
