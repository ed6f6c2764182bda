package com.sdk.poibase;

import android.util.Pair;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The parameters of the POI search and select pages of the address SDK.
 *
 * @param <A> the type of the trip start's POI, as the caller keeps it
 * @param <B> the type of the trip start's address, as the caller keeps it
 */
public class PoiSelectParam<A, B> {

    /** 1 departure, 2 destination, 3 home, 4 company, 5 waypoint. */
    public int addressType;
    public String entrancePageId;
    public String callerId;
    public String confirmEntrancePage;
    /** 1 to 4 name the departure-confirm entrance page; see AddressPageUtil. */
    public int entranceDepartureConfirmPageType;
    /** The trip's start; a page needs its POI. */
    public Pair<A, B> startPoiAddressPair;
    /** The place the search is around, and its city. */
    public RpcPoiBaseInfo searchTargetAddress;
    public int city_id;
    public UserInfoCallback getUserInfoCallback;

    public boolean isStartPoiAddressPairValid() {
        return startPoiAddressPair != null && startPoiAddressPair.first != null;
    }

    /** The signed-in user, asked at each request. */
    public interface UserInfoCallback {
        String getUserId();

        String getToken();
    }
}
