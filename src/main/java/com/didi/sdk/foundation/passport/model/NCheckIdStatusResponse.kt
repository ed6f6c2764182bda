package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to whether the ticket needs the ID card. */
class NCheckIdStatusResponse : BaseNetResponse()
