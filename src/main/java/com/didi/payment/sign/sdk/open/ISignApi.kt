package com.didi.payment.sign.sdk.open

/** The sign SDK's open API (SignManager). */
interface ISignApi
