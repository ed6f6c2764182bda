/*
 * Transformation that carries a corner radius and selects the optional center-inside strategy.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {

    init {
        setStrategy(TransformStrategy.OPTIONAL_CENTER_INSIDE)
    }
}
