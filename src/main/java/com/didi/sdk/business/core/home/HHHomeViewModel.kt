package com.didi.sdk.business.core.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Home menu data (logo, full-screen flag, registration page) from the driver API.
 */
class HHHomeViewModel : ViewModel() {

    private val menu = MutableLiveData<NIndexMenuResponse.Data>()

    fun menuLiveData(): LiveData<NIndexMenuResponse.Data> = menu

    fun loadMenu() {
        NetClient.getInstance().execute(
                NetRequest.Builder()
                        .url(RequestEnvService.getInstance().baseUrl)
                        .path("dIndexMenu/index")
                        .build(),
                object : NetRequestCallback<NIndexMenuResponse> {
                    override fun onReceiveResponse(id: String?, result: NIndexMenuResponse?) {
                        menu.value = result?.data
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        // A failed request keeps the last menu; with none yet the home page shows without one.
                        menu.value = menu.value
                    }
                })
    }
}
