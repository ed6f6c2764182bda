// Stand-in for the navigation SDK: the listener of navigation missions, a type only here.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
