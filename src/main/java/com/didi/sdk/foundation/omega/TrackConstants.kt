/*
 * Holds the analytics key strings reserved by the base SDK, as compile-time constants in a
 * companion object.
 */
package com.didi.sdk.foundation.omega

/**
 * 基础SDK保留的大数据key
 */
class TrackConstants {

    companion object {

        /**
         * 用户company_id
         */
        const val KEY_COMPANY_ID = "company_id"

        /**
         * App真实包名
         */
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
    }
}
