package com.didi.sdk.business.core.msg.api.config

/** What the app's business lends the message center. */
interface IBusinessFunction
