/*
 * Holds a network response with an optional icon URL, message and display time, read as a
 * Serializable payload; getters give a localized fallback message and a positive duration.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

class DrunkReportResult(
    @field:SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * showDurationOrDefault turns a null, zero or negative show_time into 3 seconds, so -1 gives 3
     * and 5 stays 5.
     */
    class Data(
        @field:SerializedName("icon_url") val iconUrl: String?,
        @field:SerializedName("content") val rawContent: String?,

        @field:SerializedName("show_time") val showDurationInSecond: Int? = 3
    ) : Serializable {

        /**
         * A null content is replaced by a string resource looked up through the app context each
         * time it is read.
         */
        val content: String
            get() = rawContent ?: ContextProviderService.getInstance().getAppContext().getString(R.string.hh_main_drunk_report_succeed_tips)

        // sec
        val showDurationOrDefault: Int
            get() = showDurationInSecond?.takeIf { it > 0 } ?: 3
    }
}
