// Stand-in for the map SDK: the map view, a type only here.
package com.didi.map.outer.map;

public class MapView {
}
