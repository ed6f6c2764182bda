// Stand-in for the navigation SDK: camera settings of navigation, a type only here.
package com.didi.navi.outer.navigation;

public class NaviCameraParam {
}
