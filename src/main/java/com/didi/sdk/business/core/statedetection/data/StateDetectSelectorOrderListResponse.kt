/*
 * A server answer that holds the selectable orders as raw JSON objects, and the list is null until
 * set.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonObject

class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    var orderList: List<JsonObject>? = null
}
