package com.didi.payment.sign.sdk.open.hundredfiftyiqgnle

interface SignResultListener {

    /**
     * 签约结果
     * @param channelId    签约的通道ID
     */
    fun onSignResult(isSuccess: Boolean, channelId: Int)

}
