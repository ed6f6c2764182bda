package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs
import com.google.gson.annotations.SerializedName

/** The server's answer to login by ticket: the signed-in driver. */
class LoginResponse : BaseNetResponse() {

    @JvmField
    var data: Driver? = null

    class Driver {
        /** The driver's account (the login SDK's uid). */
        var uid: String? = null
        @SerializedName("driver_id")
        var driverId: Long = 0
        var phone: String? = null
        var name: String? = null
        @SerializedName("car_level")
        var carLevel: String? = null
        @SerializedName("city_id")
        var cityId: String? = null
        @SerializedName("city_name")
        var cityName: String? = null
        var role: Int = DriverInfoPrefs.roleNone
        @SerializedName("local_city_count")
        var localCityCount: Int = 0
    }
}
