// Stand-in for the navigation SDK: navigation data in JSON, a type only here.
package com.didi.navi.outer.json;

public class NaviJson {
}
