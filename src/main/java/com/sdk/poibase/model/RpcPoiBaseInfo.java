/*
 * A serializable holder of a POI's id, display name, address, coordinates and city, with fields
 * read and written directly.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The base information of a POI
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
}
