package com.didi.payment.sign.sdk.sign

/** The result of a sign, as the sign info page shows it. */
class SignResultInfo
