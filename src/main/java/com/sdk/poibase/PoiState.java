package com.sdk.poibase;

/**
 * The state of an address page that its other pages read: the city it searches in.
 */
public class PoiState {
    public int cityId;
    public String cityName;
}
