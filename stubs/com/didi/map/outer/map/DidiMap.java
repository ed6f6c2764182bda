// Stand-in for the map SDK: the map view's controller, a type only here.
package com.didi.map.outer.map;

public class DidiMap {
    /** A screen area the map keeps clear. */
    public static class ViewBounds {
    }
}
