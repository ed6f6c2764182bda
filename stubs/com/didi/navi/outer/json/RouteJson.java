// Stand-in for the navigation SDK: route data in JSON, a type only here.
package com.didi.navi.outer.json;

public class RouteJson {
}
