package com.didi.nav.sdk.common.navcontrol;

/** The navigation's status that the presenter gives its panel. */
public class NavStatusInfo {
}
