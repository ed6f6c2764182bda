// Stand-in for the navigation SDK: speed information, a type only here.
package com.didi.navi.core.model;

public class NavSpeedInfo {
}
