/*
 * Toggle contract; implementers that don't override isEnabled report enabled.
 */
package com.didi.map.lib.feature;

public interface FeatureSwitch {

    default boolean isEnabled() {
        return true;
    }
}
