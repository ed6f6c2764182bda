/*
 * Hands a list of Law entries from the login config API straight to the UnifyLogin singleton's
 * setLaws.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.UnifyLogin

internal class FlavorPassportAction {

    companion object{

        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            UnifyLogin.getInstance().setLaws(laws)
        }
    }
}
