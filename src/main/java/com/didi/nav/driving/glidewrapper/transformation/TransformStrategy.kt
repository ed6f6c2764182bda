/*
 * Integer codes that name bitmap transformation strategies, grouped under an annotation so that
 * functions, fields and parameters can be marked as taking one of them.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * With source retention the annotation is dropped at compile time, so values are never checked at
 * run time.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {

    companion object{
        const val NONE = -1

        const val OPTIONAL_CENTER_INSIDE = 1

        const val CIRCLE_SHAPE = 2

        /**
         * centerCrop
         */
        const val OPTIONAL_CENTER_CROP = 3
        const val CIRCLE_CROP = 4

        /**
         * fitCenter
         */
        const val FIT_CENTER = 5
        const val CENTER_CROP = 6
        const val OPTIONAL_CIRCLE_CROP = 7

        const val CENTER_INSIDE = 8
        /**
         * optionalFitCenter
         */
        const val OPTIONAL_FIT_CENTER = 9
    }
}
