// Stand-in for the set-up of the Hummer SDK (the maker's): keeps the app's context initializer and runs it on each new context.
package com.didi.hummer;

import android.view.ViewGroup;

import com.didi.hummer.context.HummerContext;

import java.util.function.Consumer;

public final class HummerSDK {

    private static volatile Consumer<HummerContext> contextInitializer;

    private HummerSDK() {
    }

    /** Each Hummer context made from now on is first given to the initializer. */
    public static void init(Consumer<HummerContext> initializer) {
        contextInitializer = initializer;
    }

    /** A new Hummer context whose views go into the container. */
    public static HummerContext createContext(ViewGroup container) {
        HummerContext context = new HummerContext(container);
        Consumer<HummerContext> initializer = contextInitializer;
        if (initializer != null) initializer.accept(context);
        return context;
    }
}
