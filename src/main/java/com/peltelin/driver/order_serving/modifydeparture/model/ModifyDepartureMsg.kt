package com.peltelin.driver.order_serving.modifydeparture.model

import com.google.gson.annotations.SerializedName

/** The passenger moved the pick-up point of the order: the push that says so. */
class ModifyDepartureMsg(
    @field:SerializedName("oid") val orderId: String?,
    /** The id of the change, that the request for its result names. */
    @field:SerializedName("update_id") val departure: String?
)
