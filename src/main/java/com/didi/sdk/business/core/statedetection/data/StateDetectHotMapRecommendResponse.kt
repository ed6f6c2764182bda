/*
 * A server answer that holds the hot-area recommendations as raw JSON objects, and the list is
 * null until set.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonObject

class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var recommendList: List<JsonObject>? = null
}
