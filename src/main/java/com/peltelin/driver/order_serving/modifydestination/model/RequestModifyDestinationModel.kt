package com.peltelin.driver.order_serving.modifydestination.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A change of an order's destination. */
class RequestModifyDestinationModel(
    @field:SerializedName("oid") val oid: String?
) : Serializable
