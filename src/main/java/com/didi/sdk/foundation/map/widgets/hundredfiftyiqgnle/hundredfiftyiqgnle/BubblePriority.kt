/*
 * Declares a source-retained IntDef annotation so that lint limits annotated fields, functions and
 * parameters to the two bubble priority constants, 2 and 3.
 */
package com.didi.sdk.foundation.map.widgets.hundredfiftyiqgnle.hundredfiftyiqgnle

import androidx.annotation.IntDef

@IntDef(
    BubblePriority.BUBBLE_PRIORITY_NO_STOP,
    BubblePriority.BUBBLE_PRIORITY_WAIT_PASSENGER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_NO_STOP = 2
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
