package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer with the comments of a road event. */
class ExpCommentResult : BaseNetResponse()
