// Stand-in for the navigation SDK: a navigation detail, a type only here.
package com.didi.navi.outer.navigation;

public class NaviDetail {
}
