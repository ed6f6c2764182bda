package com.didi.sdk.business.core.statedetection.data

import com.google.gson.JsonObject

/** What the detection shows besides the blocks: orders the driver could take now and hot areas near him. */
data class StateDetectCommonData(
    val stateDetectSelectOrderList: List<JsonObject>? = null,
    val stateDetectHotMapRecommendList: List<JsonObject>? = null
)
