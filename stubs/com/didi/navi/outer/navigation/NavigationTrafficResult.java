// Stand-in for the navigation SDK: a traffic answer, a type only here.
package com.didi.navi.outer.navigation;

public class NavigationTrafficResult {
}
