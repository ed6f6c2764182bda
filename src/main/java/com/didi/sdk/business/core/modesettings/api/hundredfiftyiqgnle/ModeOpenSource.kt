/*
 * Source-retained marker annotation whose companion holds the integer codes 0, 1 and 2 for
 * functions, fields or parameters.
 */
package com.didi.sdk.business.core.modesettings.api.hundredfiftyiqgnle

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ModeOpenSource {
    companion object {
        const val NORMAL = 0
        const val OTHER = 1
        const val FAIL_DIALOG = 2
    }
}
