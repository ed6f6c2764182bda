/*
 * Marks parameters, fields and functions holding a permission category integer from four companion
 * constants.
 */
package com.didi.sdk.business.api.hundredfiftyiqgnle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * SOURCE retention drops the marker after compiling, so reflection never sees it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionCategory {
    companion object {

        const val CAMERA = 1

        const val LOCATION = 2

        const val PHONE_INFO = 3

        const val SDCARD = 4
    }
}
