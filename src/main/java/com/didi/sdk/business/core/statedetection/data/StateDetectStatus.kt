package com.didi.sdk.business.core.statedetection.data

/** The driver's state as the detection last found it. */
class StateDetectStatus {
    enum class Kind { NORMAL }
}
