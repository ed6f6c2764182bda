// Stand-in for the map SDK: navigation listener settings of the map, a type only here.
package com.didi.map.outer.map;

public class NaviMapListenerParam {
}
