// Stand-in for the map SDK: a marker on the map, a type only here.
package com.didi.map.outer.model;

public class MarkerItem {
}
