package com.didi.sdk.business.core.msg.api.config

/** The app's data that the message center shows. */
interface IMsgData
