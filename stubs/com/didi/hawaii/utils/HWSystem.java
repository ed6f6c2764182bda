// Stand-in for the navigation engine's clock: the wall clock in milliseconds.
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
