package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GreyStyleStrategy {

    /*** 应用变灰规则*/
    fun apply(app: Application)
}
