/*
 * Single-method callback that hands back a nullable payment result string.
 */
package com.kf.universal.pay.sdk.method.unionpay

interface IUPPayCallBack {
    fun onResult(result: String?)
}
