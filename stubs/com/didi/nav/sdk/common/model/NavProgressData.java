// Stand-in for the navigation SDK's UI layer: the navigation progress, a type only here.
package com.didi.nav.sdk.common.model;

public class NavProgressData {
}
