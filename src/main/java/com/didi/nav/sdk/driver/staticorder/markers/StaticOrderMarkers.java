/*
 * Groups empty marker interfaces for static orders; the extended marker inherits the order
 * package's extended marker.
 */
package com.didi.nav.sdk.driver.staticorder.markers;

public interface StaticOrderMarkers {

    interface BaseMarker {}

    interface ExtendedMarker extends com.didi.nav.sdk.driver.order.markers.OrderMarkers.ExtendedMarker {
    }

    interface OtherMarker{}
}
