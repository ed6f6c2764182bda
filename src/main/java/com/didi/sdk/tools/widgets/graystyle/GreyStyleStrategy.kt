/*
 * Strategy contract: set the page list, apply grey style app-wide, and hook single activities.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

interface GreyStyleStrategy {

    /*** 应用变灰规则*/
    fun apply(app: Application)

    /*** 变灰的页面 (Activity 的类名) */
    fun setWhitePage(whitePage: List<String>)

    fun hookActivity(activity: Activity)
}
