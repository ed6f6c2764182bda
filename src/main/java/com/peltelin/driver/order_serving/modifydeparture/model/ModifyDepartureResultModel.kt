/*
 * Parses the server's answer with an order's new pick-up point. The point has coordinates, an
 * address, a poi id and a tts text. Every field is nullable, since any of them may be absent from
 * the JSON.
 */
package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The new pick-up point of an order. */
class ModifyDepartureResultModel(
    @field:SerializedName("data") val data: Data?
) : BaseNetResponse(), Serializable {

    /**
     * Serializable like its outer class, so the whole answer can be written into an Intent or
     * Bundle.
     */
    class Data(
        @field:SerializedName("oid") val orderId: String?,
        @field:SerializedName("lat") val lat: Double?,
        @field:SerializedName("lng") val lng: Double?,
        @field:SerializedName("address") val address: String?,
        @field:SerializedName("poi_id") val poiId: String?,
        @field:SerializedName("tts") val tts: String?
    ) : Serializable
}
