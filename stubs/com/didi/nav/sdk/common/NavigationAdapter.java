// Stand-in for the navigation SDK's UI layer: the navigation adapter, a type only here.
package com.didi.nav.sdk.common;

public class NavigationAdapter {
    public enum ViewMode {
    }
}
