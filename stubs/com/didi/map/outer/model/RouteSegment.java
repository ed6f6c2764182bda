// Stand-in for the map SDK: a traffic segment of a drawn route, a type only here.
package com.didi.map.outer.model;

public class RouteSegment {
}
