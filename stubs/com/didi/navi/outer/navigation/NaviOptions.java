// Stand-in for the navigation SDK: navigation options, a type only here.
package com.didi.navi.outer.navigation;

public class NaviOptions {
}
