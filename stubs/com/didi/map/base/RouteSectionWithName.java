// Stand-in for the map SDK: a named section of a route, a type only here.
package com.didi.map.base;

public class RouteSectionWithName {
}
