/*
 * Default car-circle locator: it asks NetworkParameter for an RpcServiceCarCircle bound to a
 * hard-coded base address and wraps it in a UserExpCarCircleRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    /**
     * Holds nothing between calls, so each call returns a new repository around whatever service
     * NetworkParameter returns.
     */
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val carCircleService: RpcServiceCarCircle = NetworkParameter.getCarCircleService(
            context,
            RpcServiceCarCircle::class.java,
            "https://circle-api.example/"
        )
        return UserExpCarCircleRepository(carCircleService)
    }
}
