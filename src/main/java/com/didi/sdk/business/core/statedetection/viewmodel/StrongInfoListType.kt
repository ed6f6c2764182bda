/*
 * Gson TypeToken that captures List<StateDetectBean.StrongInfo>, so the generic element type is
 * kept despite erasure.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.google.gson.reflect.TypeToken

class StrongInfoListType internal constructor() : TypeToken<List<StateDetectBean.StrongInfo>>()
