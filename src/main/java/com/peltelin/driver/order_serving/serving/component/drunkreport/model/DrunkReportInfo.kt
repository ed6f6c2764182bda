package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The question the driver is asked about a drunk passenger. */
class DrunkReportInfo(
    @field:SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data(
        @field:SerializedName("question_id") val questionId: String?,
        @field:SerializedName("question") val question: String?
    ) : Serializable
}
