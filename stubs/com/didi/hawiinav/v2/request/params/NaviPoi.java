// Stand-in for the navigation engine: a POI of a route request, a type only here.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
