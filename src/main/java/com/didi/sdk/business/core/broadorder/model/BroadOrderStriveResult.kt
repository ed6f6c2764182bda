package com.didi.sdk.business.core.broadorder.model

/** The grab of a broad order is decided: it leaves the cache. */
class BroadOrderStriveResult(val orderId: String?)
