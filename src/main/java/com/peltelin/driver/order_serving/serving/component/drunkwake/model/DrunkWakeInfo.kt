/*
 * Parses the reminder answer: a content text, a button label and a url. Each is nullable, and so
 * is the data object that holds them.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk-wake reminder shown during the trip. */
class DrunkWakeInfo(
    @field:SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * Serializable so the reminder can travel in an Intent or Bundle.
     */
    class Data(
        @field:SerializedName("content") val content: String?,
        @field:SerializedName("button_text") val buttonText: String?,
        @field:SerializedName("url") val url: String?
    ) : Serializable
}
