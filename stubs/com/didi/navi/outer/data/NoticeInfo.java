// Stand-in for the navigation SDK: a route notice, a type only here.
package com.didi.navi.outer.data;

public class NoticeInfo {
}
