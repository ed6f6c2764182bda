// Stand-in for the navigation SDK: navigation data, a type only here.
package com.didi.navi.outer.navigation;

public class NaviData {
}
