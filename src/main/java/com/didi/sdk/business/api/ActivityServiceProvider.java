package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** The app's pages. */
public interface ActivityServiceProvider {
    /** The page the launcher opens. */
    Class<? extends Activity> getLauncherPageClz();

    /** The page the app itself opens to start over. */
    Class<? extends Activity> getInnerLauncherPageClz();

    /** The page in front, or null. */
    FragmentActivity getTopActivity();
}
