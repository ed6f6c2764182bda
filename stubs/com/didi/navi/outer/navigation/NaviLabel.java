// Stand-in for the navigation SDK: a navigation label, a type only here.
package com.didi.navi.outer.navigation;

public class NaviLabel {
}
