// Stand-in for the navigation SDK: the navigator, a type only here.
package com.didi.navi.outer.navigation;

public class Navigator {
}
