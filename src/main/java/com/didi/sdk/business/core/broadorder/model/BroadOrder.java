package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.core.broadorder.apollocache.BroadCacheApollo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An order broadcast to drivers to grab; type 4 is a speed order. */
public class BroadOrder implements Serializable {

    @SerializedName("oid")
    public String orderId;
    @SerializedName("order_type")
    public int orderType;
    /** What is spoken when the order is shown. */
    @SerializedName("play_txt")
    public String mPlayTxt;
    /** How the order came: by push or by the driver's pull. */
    @SerializedName("pull_type")
    public int mPullType;
    /** When the app got the order (ms). */
    public long mReceiveTime;

    /** Longer in the cache than the toggle kfdriver_broadorder_cache allows. */
    public boolean isExpired() {
        return System.currentTimeMillis() - mReceiveTime > BroadCacheApollo.getCacheExpireTimeMs();
    }
}
