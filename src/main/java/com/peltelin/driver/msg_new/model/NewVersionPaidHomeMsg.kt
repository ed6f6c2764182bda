package com.peltelin.driver.msg_new.model

import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.CardViewType
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.google.gson.Gson

/** A payment or reward to the driver, as a message of the message box: a broadcast (it is spoken). */
class NewVersionPaidHomeMsg : HomeMsg() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): NewVersionPaidHomeMsg? =
                Gson().fromJson(json, NewVersionPaidHomeMsg::class.java)?.apply { mViewType = CardViewType.HOLDER_TYPE_BROADCAST }
    }
}
