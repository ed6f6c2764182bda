package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to switching to a sub-company's ticket. */
class ChildCompanyResponse : BaseNetResponse()
