// Stand-in for the map SDK: a screen point, a type only here.
package com.didi.map.core.point;

public class DoublePoint {
}
