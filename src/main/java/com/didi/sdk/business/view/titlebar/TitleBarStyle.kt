/*
 * Source-only annotation marking parameters, fields and functions whose Int value should be one of
 * its two constants.
 */
package com.didi.sdk.business.view.titlebar

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class TitleBarStyle {
    companion object {
        const val KF: Int = 1
        const val HH: Int = 2
    }
}
