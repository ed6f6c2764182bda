// Stand-in for the navigation SDK: a navigation node, a type only here.
package com.didi.navi.outer.navigation;

public class NavigationNodeDescriptor {
}
