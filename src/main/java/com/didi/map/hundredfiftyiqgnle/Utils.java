/*
 * Holds no members; the private constructor prevents creating instances.
 */
package com.didi.map.hundredfiftyiqgnle;

public final class Utils {
    private Utils() {
        // Do nothing.
    }
}
