/*
 * Returns the shared SignManager instance as the open sign API.
 */
package com.didi.payment.sign.sdk.open

import com.didi.payment.sign.sdk.sign.SignManager

object SignApiProvider {
    fun getSignApi(): ISignApi = SignManager.instance
}
