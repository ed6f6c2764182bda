/*
 * Supplies the sign API as a function that fetches it from SignApiProvider on each call.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.SignApiProvider

/**
 * 提供 ISignApi 实例
 */
internal object HundredfiftyusmxlClosure : () -> ISignApi {
    override fun invoke(): ISignApi = SignApiProvider.getSignApi()
}
