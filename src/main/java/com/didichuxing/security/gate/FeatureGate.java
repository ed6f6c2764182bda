/*
 * Hard-wires a feature switch to on, so isEnabled always returns true.
 */
package com.didichuxing.security.gate;

public class FeatureGate {

    public static boolean isEnabled() {    //默认开放功能
        return true;
    }
}
