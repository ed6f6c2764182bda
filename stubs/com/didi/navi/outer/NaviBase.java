// Stand-in for the navigation SDK: the base of its navigation components, a type only here.
package com.didi.navi.outer;

public interface NaviBase {
}
