package com.peltelin.driver.util;

import android.content.Context;

public final class ServiceUtils {

    private ServiceUtils() {
    }

    /** The system service of that name, or null. */
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
