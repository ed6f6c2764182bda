// Stand-in for the navigation SDK: the cause of a traffic event, a type only here.
package com.didi.navi.outer.navigation;

public class TrafficCauseInfo {
}
