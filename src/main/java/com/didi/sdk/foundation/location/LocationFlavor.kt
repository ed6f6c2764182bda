/*
 * Resolves the current city id by POSTing a reverse-geocoding request built from the location
 * service's city config, then reports the outcome through two callbacks. The request always
 * carries the device fingerprint and adds the last known coordinates only when the driver's
 * account is accessed and a position exists. On a successful response the city id comes from the
 * nested data or the top-level result. The city details are stored only when no retry is wanted,
 * and the retry callback hears whether to ask again before the city callback gets the id. An error
 * response, a null result, a non-zero errno, or an empty or "0" id ends in onFailure.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {
    /**
     * Called once per accepted city id; the flag is true only when the city details were not saved
     * and the caller should issue the geo request again.
     */
    interface RetryCallback {
        fun onRetryRequestGeo(isRetry: Boolean)
    }

    companion object {
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback, retryCallback: RetryCallback, retryCount: Int) {
            var tag = ""
            // Without a location config the method returns at once and neither callback is
            // invoked.
            val locationConfig = LocationService.getInstance().getLocationConfig() ?: return
            val cityConfig = locationConfig.getCityConfig()
            val params = cityConfig?.getParams()
            val url = params?.getUrl() ?: ""
            tag = params?.getTag() ?: ""
            val needCounty = params?.isNeedCounty() ?: false
            val builder = NetRequest.Builder().method(NetRequestType.POST).url(url).tag(tag)
                    .param("ddfp", DeviceInfoService.getInstance().getDdfp())
            val driverInfoService = DriverInfoService.getInstance()
            if (driverInfoService.getAccessState().isAccessed()) {
                val lastLatLng = LocationService.getInstance().getLastLatLng()
                if (lastLatLng != null) {
                    Logger.getInstance().info("LocationFlavor", "反解城市id，账户已准入 -> 添加经纬度")
                    // The county flag is sent only together with coordinates, so a request without
                    // lat/lng never asks for county data.
                    if (needCounty) {
                        builder.param("is_need_county", Integer.valueOf(1))
                    }
                    builder.param("lat", lastLatLng.lat)
                    builder.param("lng", lastLatLng.lng)
                } else {
                    Logger.getInstance().info("LocationFlavor", "反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                Logger.getInstance().info("LocationFlavor", "反解城市id，账户未准入 -> 不添加经纬度")
            }
            NetClient.getInstance().execute(builder.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse>() {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    if (result != null && 0 == result.errno) {
                        val data = result.data
                        // The nested data wins when its id is non-empty; e.g. an empty data city
                        // id with a top-level city id "12" gives "12".
                        val curCityId: String? = if (StringUtils.isEmpty(data?.getCityId())) result.getCityId() else data?.getCityId()
                        // "0" counts as unresolved, just like an empty or null id.
                        if (StringUtils.isEmpty(curCityId) || "0" == curCityId) {
                            callback.onFailure()
                            return
                        }
                        val infoService = DriverInfoService.getInstance()
                        // Ask for a retry when the resolved city differs from the driver's city and retries remain
                        if (infoService.getLocalCityCount() <= 0 || curCityId == DriverInfoService.getInstance().getRegisteredCity() || retryCount <= 0) {
                            // The county id uses the same nested-first fallback as the city id.
                            var countyId = if (StringUtils.isEmpty(data?.getCountyId())) result.getCountyId() else data?.getCountyId()
                            CityInfoStore.getInstance().save(
                                    result.getAddress(),
                                    curCityId!!,
                                    countyId,
                                    result.getProvince(),
                                    result.getDistrict(),
                                    data?.getDistrictId())
                            retryCallback.onRetryRequestGeo(false)
                        } else {
                            retryCallback.onRetryRequestGeo(true)
                        }
                        // onSuccess fires in both branches, after the retry callback, so the id is
                        // reported even when a retry is requested and nothing was saved.
                        callback.onSuccess(curCityId!!)
                        return
                    }
                    // Reached for a null result or a non-zero errno.
                    callback.onFailure()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }
    }
}
