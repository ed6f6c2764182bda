package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.UserExpService
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val userExpService: UserExpService = NetworkParameter.getRpcService(
            context,
            UserExpService::class.java,
            "https://vote-api.example"
        )
        return UserEXPRepository(userExpService)
    }

}
