package com.didi.sdk.keyreport.userexp.entry

/** A driver's comment on a road event. */
class ExpPostCommentRequest(val eventId: String, val content: String)
