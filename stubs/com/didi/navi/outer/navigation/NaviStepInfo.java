// Stand-in for the navigation SDK: a navigation step, a type only here.
package com.didi.navi.outer.navigation;

public class NaviStepInfo {
}
