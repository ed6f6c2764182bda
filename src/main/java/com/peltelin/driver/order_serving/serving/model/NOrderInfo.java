package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** An order the driver has taken. Status: 1 to the pick-up point, 2 waiting for the passenger, 4 on the trip, above 4 over. */
public class NOrderInfo implements Serializable {

    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("from_lat")
    public double mFromLat;
    @SerializedName("from_lng")
    public double mFromLng;
    @SerializedName("from_name")
    public String mFromAddr;
    @SerializedName("from_poi_id")
    public String mFromPoiId;
    @SerializedName("stopover_points")
    public List<StopoverPoint> stopoverPoints;
    /** The realtime fee of the trip as the fee push sends it. */
    public String mPlutusData;

    public String getOrderId() {
        return mOrderId;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isFinished() {
        return mStatus > 4;
    }
}
