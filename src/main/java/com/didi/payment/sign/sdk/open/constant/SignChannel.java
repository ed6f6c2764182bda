/*
 * Lists the integer ids of the signing channels and tells whether an id is one of them.
 */
package com.didi.payment.sign.sdk.open.constant;

/**
 * 签约支付渠道
 */
public class SignChannel {
    public static final int wechatChannel = 133;   // 微信

    public static final int alipayChannel = 134;   // 支付宝

    public static final int qqChannel = 183;       // qq钱包

    public static final int wechatPayChannel = 194;

    public static final int netbankChannel = 408;    // 网银


    /**
     * Returns true only for the five ids declared above; any other int, including 0 or a negative
     * value, gives false.
     */
    public static boolean isKnownChannel(int channel) {

        return channel == alipayChannel ||
                channel == wechatChannel ||
                channel == qqChannel ||
                channel == netbankChannel ||
                channel == wechatPayChannel;
    }
}
