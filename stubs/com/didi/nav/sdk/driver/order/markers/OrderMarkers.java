// Stand-in for the navigation SDK's UI layer: the order markers, a type only here.
package com.didi.nav.sdk.driver.order.markers;

public interface OrderMarkers {
    interface ExtendedMarker {
    }
}
