// Stand-in for the navigation SDK: a highway facility, a type only here.
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
