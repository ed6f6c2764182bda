package com.didi.sdk.business.api;

/** The map's side of the app. */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }
}
