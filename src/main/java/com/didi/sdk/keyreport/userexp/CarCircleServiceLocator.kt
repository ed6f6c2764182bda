package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CarCircleService
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val carCircleService: CarCircleService = NetworkParameter.getCarCircleService(
            context,
            CarCircleService::class.java,
            "https://circle-api.example/"
        )
        return UserExpCarCircleRepository(carCircleService)
    }
}
