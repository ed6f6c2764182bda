package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

/** Uploads the state of the driver's calls. */
interface IUploadCallStatus
