/*
 * What a home provider supplies: the home fragment and the listen-order guide request.
 */
package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment

interface HomeBusinessServiceProvider {

    fun getHHHomeFragment(): Fragment

    fun requestListenOrderGuide()
}
