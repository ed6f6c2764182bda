/*
 * Mutable holder for one route's geometry and display state, with public fields and no accessors;
 * path, steps, name and origin start null, while the other lists start empty.
 */
package com.didi.map.hundredfiftygwgarkbjv;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int NO_INDEX = -1;

    public ArrayList<LatLng> path;
    public ArrayList<RouteStep> steps;
    public String name;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public ArrayList<LatLng> extraPoints = new ArrayList<LatLng>();
    public ArrayList<Long> times = new ArrayList<Long>();
    public boolean selected = false;
    public int mode;
    /**
     * Starts at NO_INDEX (-1), which no list position can equal, so an unselected route needs no
     * separate flag.
     */
    public int selectedIndex = NO_INDEX;
    public LatLng origin = null;
    public int level = 0;
    public int tollCount = 0;
}
