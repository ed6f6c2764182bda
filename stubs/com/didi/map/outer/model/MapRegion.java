// Stand-in for the map SDK: a visible map region, a type only here.
package com.didi.map.outer.model;

public class MapRegion {
}
