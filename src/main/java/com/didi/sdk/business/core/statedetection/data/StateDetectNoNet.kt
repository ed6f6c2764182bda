package com.didi.sdk.business.core.statedetection.data

/** The block shown while the device has no network. */
class StateDetectNoNet(val title: String?, val content: String?)
