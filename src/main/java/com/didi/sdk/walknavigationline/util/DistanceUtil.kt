/*
 * Computes the straight-line surface distance in meters between two coordinates given in degrees,
 * using the haversine formula on a sphere of radius 6371 km. There are two overloads, one for each
 * point type, and both do the same math through the shared degree-to-radian helper.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {
    /**
     * 求Geo和Geo两点距离
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        // If either point is missing the result is 0.0, so a caller cannot tell null input from
        // two equal points.
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val EARTH_RADIUS = 6371.0
        val radLat1 = rad(point1.lat)
        val radLat2 = rad(point2.lat)
        val a = rad(point2.lat - point1.lat)
        val b = rad(point2.lng - point1.lng)
        // Haversine 公式
        val h = sin(a / 2) * sin(a / 2) + sin(b / 2) * sin(b / 2) *
                cos(radLat1) * cos(radLat2)
        // Here s is the central angle in radians. For two points one degree of latitude apart on
        // the same meridian, h is about 7.6e-5 and s is about 0.01745.
        var s = 2 * atan2(sqrt(h), sqrt(1 - h))
        s *= EARTH_RADIUS
        // EARTH_RADIUS is in kilometers, so this step turns the result into meters: 0.01745 × 6371
        // × 1000 gives about 111195 m.
        s *= 1000.0
        return s
    }

    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val EARTH_RADIUS = 6371.0
        val radLat1 = rad(point1.latitude)
        val radLat2 = rad(point2.latitude)
        val a = rad(point2.latitude - point1.latitude)
        val b = rad(point2.longitude - point1.longitude)
        // Haversine 公式
        val h = sin(a / 2) * sin(a / 2) + sin(b / 2) * sin(b / 2) *
                cos(radLat1) * cos(radLat2)
        var s = 2 * atan2(sqrt(h), sqrt(1 - h))
        s *= EARTH_RADIUS
        s *= 1000.0
        return s
    }

    private fun rad(d: Double): Double {
        // Converts degrees to radians, for example 180 becomes π.
        return d * Math.PI / 180.0
    }
}
