// Stand-in for the map SDK: map element data, a type only here.
package com.didi.map.core.element;

public class ElementsData {
}
