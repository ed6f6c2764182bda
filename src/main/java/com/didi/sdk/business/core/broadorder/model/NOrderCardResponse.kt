package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The card of a serial order: the order itself. */
class NOrderCardResponse(
    @field:SerializedName("data") val data: BroadOrder?
) : BaseNetResponse()
