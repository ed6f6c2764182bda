package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * @param T Type of the "data" field in the JSON response.
 */
open class HomeResponse<T> : BaseNetResponse() {
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
