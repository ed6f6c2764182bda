// Stand-in for the map SDK: a traffic event on a route, a type only here.
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
