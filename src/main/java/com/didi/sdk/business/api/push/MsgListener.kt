package com.didi.sdk.business.api.push

/** A listener of the push client's messages. */
interface MsgListener
