/*
 * Marks parameters, fields and functions holding a permission client type integer from two
 * companion constants.
 */
package com.didi.sdk.business.api.hundredfiftyiqgnle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionClientType {
    companion object {

        /**
         * HH and KF carry the same numbers as the PayTheme constants.
         */
        const val HH = 1

        const val KF = 2
    }
}
