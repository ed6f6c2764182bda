package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.statedetection.data.StateDetectCommonData
import com.didi.sdk.business.core.statedetection.data.StateDetectStatus

/** The state detection page's data: why the driver gets no orders, and what he could take instead. */
class StateDetectViewModel : ViewModel() {
    internal val _stateDetectCommonData = MutableLiveData<StateDetectCommonData>()
    internal val _stateDetectStatus = MutableLiveData<StateDetectStatus>()
    internal val _stateDetectKind = MutableLiveData<StateDetectStatus.Kind>()
}
