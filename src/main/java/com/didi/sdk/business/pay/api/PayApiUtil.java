/*
 * Has only a private constructor, so no instance can be created.
 */
package com.didi.sdk.business.pay.api;

public final class PayApiUtil {
    private PayApiUtil(){}
}
