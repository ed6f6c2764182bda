// Stand-in for the navigation SDK's UI layer: navigation texts, a type only here.
package com.didi.nav.sdk.common.model;

public class NavTextData {
}
