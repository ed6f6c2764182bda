// Stand-in for the navigation SDK: a driver route request, a type only here.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    /** A passenger of a driver's route. */
    public static class PassengerInfo {
    }
}
