/*
 * Keeps one process-wide application Context, set by init and read through getContext.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AssistantContextHolder {
    private static volatile Context context;

    public static Context getContext(){
        return context;
    }

    public static void init(Context context){
        // A null argument is ignored, so any earlier stored context survives; getContext returns
        // null until then.
        if (context != null) {
            AssistantContextHolder.context = context.getApplicationContext();
        }
    }
}
