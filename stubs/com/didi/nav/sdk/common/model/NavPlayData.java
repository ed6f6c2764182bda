// Stand-in for the navigation SDK's UI layer: a voice prompt, a type only here.
package com.didi.nav.sdk.common.model;

public class NavPlayData {
}
