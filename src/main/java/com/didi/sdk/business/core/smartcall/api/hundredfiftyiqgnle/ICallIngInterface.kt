package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

/** The reminder view of an incoming call. */
interface ICallIngInterface
