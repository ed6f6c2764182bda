// Stand-in for the map SDK's place search (sug): a place of the search's list, a type only here.
package com.didi.map.sug.business.data;

public class POI {
}
