package com.didi.sdk.keyreport.userexp.entry

/** A like on a comment of a road event. */
class ExpGreatRequest(val eventId: String, val commentId: String)
