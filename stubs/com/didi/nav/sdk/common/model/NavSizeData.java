// Stand-in for the navigation SDK's UI layer: panel sizes, a type only here.
package com.didi.nav.sdk.common.model;

public class NavSizeData {
    public static class PanelData {
    }
}
