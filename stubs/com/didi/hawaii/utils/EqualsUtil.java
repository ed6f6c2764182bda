// Stand-in for the navigation engine's equality helper: null-safe equals.
package com.didi.hawaii.utils;

import java.util.Objects;

public class EqualsUtil {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
