// Stand-in for the navigation SDK: an arrival event, a type only here.
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {
}
