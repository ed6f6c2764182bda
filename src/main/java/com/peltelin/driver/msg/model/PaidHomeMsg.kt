package com.peltelin.driver.msg.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.Gson

/** A payment or reward to the driver, as a card of the home list. */
class PaidHomeMsg : HHHomeMsg() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): PaidHomeMsg? = Gson().fromJson(json, PaidHomeMsg::class.java)
    }
}
