// Stand-in for Prism (Omega auto-tracking SDK): records each page the app shows in memory and logs it; no upload.
package com.xiaojuchefu.prism.tool;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Prism {

    private static final String TAG = "Prism";
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static String packageName;
    private static String omegaHost;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                String event = "page_show " + activity.getClass().getName().replace(packageName + ".", "");
                EVENTS.add(event);
                Log.i(TAG, event + " -> " + omegaHost);
            }
        });
    }

    /** For a run or test: the events recorded so far. */
    public static List<String> getEvents() {
        return EVENTS;
    }
}
