/*
 * Source-only annotation for Int error codes 1 to 3, with a companion helper that maps each code
 * to a fixed Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.hundredfiftyiqgnle

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ModeRefreshError {

    companion object {
        const val NO_LOCATION = 1
        const val HTTP_ERROR = 2
        const val BIZ_ERROR = 3

        /**
         * Any other value, including 0 or negatives, falls through to the catch-all message.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
