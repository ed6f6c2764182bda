// Stand-in for the navigation SDK: navigation settings, a type only here.
package com.didi.navi.outer.navigation;

public class NaviSettings {
}
