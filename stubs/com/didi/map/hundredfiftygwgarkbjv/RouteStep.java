// Stand-in for the map SDK: a step of a route, a type only here.
package com.didi.map.hundredfiftygwgarkbjv;

public class RouteStep {
}
