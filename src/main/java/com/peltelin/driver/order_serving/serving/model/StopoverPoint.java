package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A point the trip passes on the way. */
public class StopoverPoint implements Serializable {

    @SerializedName("stopover_point_id")
    public int id;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    /** 1 once the driver has arrived there. */
    @SerializedName("status")
    public int status;
}
