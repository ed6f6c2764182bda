/*
 * Gives SDK code the app's page classes and its front page by forwarding each call to the
 * ActivityServiceProvider that ServiceLoader finds once, when the shared instance is built.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.foundation.spi.ServiceLoader;

public class ActivityService {

    private static final ActivityService INSTANCE = new ActivityService();

    private final ActivityServiceProvider provider = ServiceLoader.load(ActivityServiceProvider.class).get();

    public static ActivityService getInstance() {
        return INSTANCE;
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return provider.getLauncherPageClz();
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        return provider.getInnerLauncherPageClz();
    }

    public boolean isHomeActivity(Activity activity) {
        // Compares exact classes, so a subclass of the launcher page does not count as home; a
        // null activity gives false.
        return activity != null && activity.getClass() == getLauncherPageClz();
    }

    public FragmentActivity getTopActivity() {
        return provider.getTopActivity();
    }
}
