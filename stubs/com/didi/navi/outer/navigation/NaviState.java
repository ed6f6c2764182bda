// Stand-in for the navigation SDK: the navigation state, a type only here.
package com.didi.navi.outer.navigation;

public class NaviState {
}
