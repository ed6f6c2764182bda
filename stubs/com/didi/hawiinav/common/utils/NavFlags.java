// Stand-in for the navigation engine's switches: a route releases its guidance when collected unless told to skip it.
package com.didi.hawiinav.common.utils;

public class NavFlags {
    /** Whether a route keeps its guidance when it is collected. */
    public static boolean skipRelease;
}
