// Stand-in for the map SDK: a route-reason icon, a type only here.
package com.didi.map.core.element;

public class ReasonForUnreasonableRouteIconParam {
}
