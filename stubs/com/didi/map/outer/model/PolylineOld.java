// Stand-in for the map SDK: a drawn polyline, a type only here.
package com.didi.map.outer.model;

public class PolylineOld {
}
