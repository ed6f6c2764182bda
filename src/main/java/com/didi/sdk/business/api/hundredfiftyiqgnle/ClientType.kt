/*
 * Marks parameters, fields and functions holding a client type integer drawn from three companion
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
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * SOURCE retention drops the marker after compiling, so runtime code cannot read it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ClientType {
    companion object {

        const val CLIENT_TYPE_HH = 0

        const val CLIENT_TYPE_HXZ = 1

        const val CLIENT_TYPE_KQ = 2
    }
}
