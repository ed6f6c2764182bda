// Stand-in for the navigation SDK: the listener of dynamic route offers, a type only here.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    /** Texts of a dynamic route offer. */
    class TextParam {
    }
}
