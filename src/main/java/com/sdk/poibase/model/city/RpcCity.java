package com.sdk.poibase.model.city;

import com.sdk.poibase.model.HttpResultBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city
 */
public class RpcCity implements Serializable {
    public int cityId;
    public String name;

    /** The answer with the city list */
    public static class CityList extends HttpResultBase {
        public ArrayList<RpcCity> cities;
    }
}
