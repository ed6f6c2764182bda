package com.sdk.address.city;

/**
 * The parameters of the city select page.
 */
public class CityParam {
    public int productId;
    public boolean showHistory;
    public boolean showAllCity;
}
