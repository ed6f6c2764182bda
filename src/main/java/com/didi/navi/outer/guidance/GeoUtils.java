/*
 * Converts between degree-based LatLng and GeoPoint, which stores coordinates as integers scaled
 * by one million, and measures the path length along a list of points. No method here reads the
 * public static fields.
 */
package com.didi.navi.outer.guidance;

import com.didi.map.common.utils.DistanceUtils;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.Navigator;

import java.util.List;

public class GeoUtils {

    public static int defaultMode = 1;
    public static int retryCount;
    public static boolean enabled;
    public static Navigator navigator;

    public static GeoPoint fromCoordinates(double latitude, double longitude) {
        // The int cast truncates toward zero, so 39.9999999 becomes 39999999 and anything below a
        // millionth of a degree is lost.
        return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }

    public static GeoPoint toGeoPoint(LatLng latLng) {

        return new GeoPoint((int) (latLng.latitude * 1E6), (int) (latLng.longitude * 1E6));
    }

    public static LatLng toLatLng(GeoPoint geoPoint) {
        // Null in gives null out, while toGeoPoint throws a NullPointerException on a null LatLng.
        if (geoPoint == null) {
            return null;
        }

        return new LatLng(geoPoint.getLatitudeE6() / 1E6,
                geoPoint.getLongitudeE6() / 1E6);
    }

    /**
     * Sums the distances between consecutive points lying between the two indexes.
     */
    public static float getDistance(List<LatLng> points, int startIndex, int endIndex) {
        float distance = 0;
        // Both indexes must be below the list size, otherwise the method returns 0 without summing
        // anything.
        if (null != points && points.size() > startIndex && points.size() > endIndex) {
            // dir is either 1 or -1 and only decides which index is larger. The loop then walks
            // from high down to low, so indexes 5 and 2, in either order, add the segments 5-4,
            // 4-3 and 3-2.
            int dir = startIndex >= endIndex ? 1 : -1;
            int high = dir == 1 ? startIndex : endIndex;
            int low = dir == 1 ? endIndex : startIndex;
            for (int i = high; i > low; i--) {
                distance += DistanceUtils.distanceBetween(points.get(i),
                        points.get(i - 1));
            }

            // Math.abs cancels the sign of dir, so the result is the same whichever index comes
            // first. Equal indexes skip the loop and give 0.
            return Math.abs(distance * dir);
        }

        return 0;
    }

    @Deprecated
    public static void setConfig(NavigationConfig config) {
        // no op
    }
}
