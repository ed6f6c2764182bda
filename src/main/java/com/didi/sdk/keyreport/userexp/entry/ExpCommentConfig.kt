package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer on how comments are shown. */
class ExpCommentConfig : BaseNetResponse()
