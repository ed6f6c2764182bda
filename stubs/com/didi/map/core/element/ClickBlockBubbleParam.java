// Stand-in for the map SDK: a traffic-block bubble, a type only here.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
