package com.didi.sdk.business.core.smartcall.api.model

import java.io.Serializable

/** An incoming call that the reminder is about. */
class SecurityCallEntity : Serializable
