// Stand-in for the navigation SDK's UI layer: route data, a type only here.
package com.didi.nav.sdk.common.model;

public class NavRouteData {
}
