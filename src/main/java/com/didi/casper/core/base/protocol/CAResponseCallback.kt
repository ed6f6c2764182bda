package com.didi.casper.core.base.protocol

/** Told the result of a navigation asked of the business. */
typealias CAResponseCallback = (Map<String, Any?>?) -> Unit
