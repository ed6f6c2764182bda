// Stand-in for the navigation SDK: a navigation list item, a type only here.
package com.didi.navi.outer.navigation;

public class NaviListItem {
}
