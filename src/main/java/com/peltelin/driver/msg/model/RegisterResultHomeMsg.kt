package com.peltelin.driver.msg.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.Gson

/** The result of the driver's registration, as a card of the home list. */
class RegisterResultHomeMsg : HHHomeMsg() {
    companion object {
        @JvmStatic
        fun parse(json: String): RegisterResultHomeMsg? = Gson().fromJson(json, RegisterResultHomeMsg::class.java)
    }
}
