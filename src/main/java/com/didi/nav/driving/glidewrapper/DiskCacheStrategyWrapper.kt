/*
 * Source-only annotation for functions, fields and parameters whose Int value should be one of the
 * disk-cache constants, zero through five.
 */
package com.didi.nav.driving.glidewrapper

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER)
annotation class DiskCacheStrategyWrapper {
    companion object {
        const val DEFAULT = 0
        const val RESOURCE = 1
        const val AUTOMATIC = 2
        const val NONE = 3
        const val ALL = 4
        const val DATA = 5
    }
}
