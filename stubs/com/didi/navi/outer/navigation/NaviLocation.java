// Stand-in for the navigation SDK: a navigation fix, a type only here.
package com.didi.navi.outer.navigation;

public class NaviLocation {
}
