package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a posted comment or like. */
class ExpPostCommentEntry : BaseNetResponse()
