/*
 * Declares a source-retained IntDef annotation so that lint limits annotated fields, functions and
 * parameters to the two bubble type constants, 1 and 2.
 */
package com.didi.sdk.foundation.map.widgets.hundredfiftyiqgnle.hundredfiftyiqgnle

import androidx.annotation.IntDef

@IntDef(
    BubbleType.BUBBLE_TYPE_NO_STOP, BubbleType.BUBBLE_TYPE_WAIT_PASSENGER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubbleType {
    companion object {
        const val BUBBLE_TYPE_NO_STOP = 1
        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
