/*
 * Marks Int parameters, fields and functions as toast style values; with SOURCE retention the mark
 * exists only in source code.
 */
package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToastStyle {
    companion object {
        /**
         * HH and KF are the only style values defined here; ToastConfig.Builder starts with KF.
         */
        const val HH = 1
        const val KF = 2
    }
}
