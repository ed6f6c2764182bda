/*
 * Converts map points from the com.didi.map.outer model to the com.didi.common.map model by
 * copying latitude and longitude, either singly or for a whole list kept in order.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

class CommonUtil {
    companion object {
        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val latLngList = mutableListOf<LatLng>()
            latLngs.forEach { d ->
                latLngList.add(convertToCommonLatLng(d))
            }
            return latLngList
        }
    }
}
