// Stand-in for the navigation SDK: a navigation route, a type only here.
package com.didi.navi.outer.navigation;

public class NaviRoute {
}
