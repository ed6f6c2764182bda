package com.didi.nav.driving.glidewrapper.transformation

/** A change made to a loaded bitmap; its strategy is one of [TransformStrategy]. */
abstract class BitmapTransformationWrapper {

    private var strategyCode = TransformStrategy.NONE

    fun getStrategy() = strategyCode

    protected fun setStrategy(@TransformStrategy strategy: Int) {
        strategyCode = strategy
    }
}
