package com.didi.payment.sign.constant

/** The app's params for the sign SDK: the user's token and the params each sign request carries. */
class KFSignParms {
    var token: String? = null
    var requestParams: Map<String, Any?>? = null
}
