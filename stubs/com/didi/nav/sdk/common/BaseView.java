// Stand-in for the navigation SDK's UI layer: the base of its views, a type only here.
package com.didi.nav.sdk.common;

public interface BaseView<T> {
}
