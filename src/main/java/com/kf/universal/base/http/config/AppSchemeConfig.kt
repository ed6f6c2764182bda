/*
 * Holds a single constant URI prefix under the pay path, named for UnionPay.
 */
package com.kf.universal.base.http.config

object AppSchemeConfig {

    const val unionPayScheme = "demoapp://pay/"
    
}
