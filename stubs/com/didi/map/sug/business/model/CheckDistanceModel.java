// Stand-in for the map SDK's place search (sug): what checks a picked place's distance, a type only here.
package com.didi.map.sug.business.model;

public interface CheckDistanceModel {
}
