// Stand-in for the navigation engine: a route request, a type only here.
package com.didi.hawiinav.route.data;

public class RouteParam {
}
