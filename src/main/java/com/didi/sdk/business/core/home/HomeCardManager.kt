package com.didi.sdk.business.core.home

import androidx.lifecycle.MutableLiveData

/** The home card asked to show (its card type), for the home page to show. */
object HomeCardManager {

    val card = MutableLiveData<Int>()

    fun showCard(type: Int) {
        card.postValue(type)
    }
}
