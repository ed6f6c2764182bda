package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer on the votes of a road event. */
class EventVoteDetail : BaseNetResponse()
