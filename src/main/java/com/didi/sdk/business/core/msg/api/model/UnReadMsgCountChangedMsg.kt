package com.didi.sdk.business.core.msg.api.model

/** The number of the message center's unread messages changed. */
class UnReadMsgCountChangedMsg(val count: Int)
