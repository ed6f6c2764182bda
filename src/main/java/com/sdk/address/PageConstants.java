/*
 * String constants naming the departure and destination confirm pages, the map page and an address
 * tag.
 */
package com.sdk.address;

public class PageConstants {

    public static final String departureConfirmPage = "departure_confirm_page";
    public static final String destinationConfirmPage = "destination_confirm_page";
    public static final String mapPage = "map";

    public static final String tagAddress = "TAG_ADDRESS";
}
