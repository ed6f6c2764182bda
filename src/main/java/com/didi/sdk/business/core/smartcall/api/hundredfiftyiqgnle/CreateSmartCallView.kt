/*
 * Declares the callback that builds the incoming-call reminder view from a SecurityCallEntity and
 * returns its ICallIngInterface.
 */
package com.didi.sdk.business.core.smartcall.api.hundredfiftyiqgnle

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface CreateSmartCallView {
    /**
     *
     * 来电提醒，创建View
     *
     * */
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface;
}
