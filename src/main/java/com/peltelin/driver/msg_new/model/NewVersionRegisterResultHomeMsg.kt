package com.peltelin.driver.msg_new.model

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.google.gson.Gson

/** The result of the driver's registration, as a message of the message box. */
class NewVersionRegisterResultHomeMsg : HomeMsg() {
    companion object {
        @JvmStatic
        fun parse(json: String): NewVersionRegisterResultHomeMsg? = Gson().fromJson(json, NewVersionRegisterResultHomeMsg::class.java)
    }
}
