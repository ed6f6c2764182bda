/*
 * Network response that Gson fills from JSON, extending BaseNetResponse with a nullable data block
 * holding a status code, toast text and title.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data stays null when the JSON has no "data" field.
 */
class DBanResponse(@SerializedName("data") val data: Data?) : BaseNetResponse() {

    class Data(
        @SerializedName("status") val status: Int,
        @SerializedName("toast_text") val toastText: String,
        @SerializedName("has_baned_title") val hasBanedTitle: String
    ) : Serializable
}
