package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to login by ticket. */
class LoginResponse : BaseNetResponse()
