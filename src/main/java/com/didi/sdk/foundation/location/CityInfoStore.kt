package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.KVStorageService

/** The city of the device's place as the last reverse geocoding gave it, kept on the disk. */
class CityInfoStore private constructor() {

    private val storage by lazy { KVStorageService.getInstance().createKVStorage("city_info") }

    fun save(address: String?, cityId: String, countyId: String?, province: String?, district: String?, districtId: String?) {
        mapOf("address" to address, "city_id" to cityId, "county_id" to countyId, "province" to province,
                "district" to district, "district_id" to districtId).forEach { (key, value) -> storage.putString(key, value, null) }
    }

    companion object {
        private val INSTANCE = CityInfoStore()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
