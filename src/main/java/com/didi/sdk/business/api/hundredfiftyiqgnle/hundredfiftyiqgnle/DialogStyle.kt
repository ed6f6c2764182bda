/*
 * Marks Int parameters, fields and functions meant to hold one of the constants below; with SOURCE
 * retention the annotation does not exist at runtime.
 */
package com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class DialogStyle {
    companion object {
        /**
         * Default style used by DialogConfig.Builder.
         */
        const val KF = 2
        const val HH = 1
    }
}
