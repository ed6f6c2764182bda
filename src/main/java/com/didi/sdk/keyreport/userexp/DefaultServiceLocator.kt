/*
 * Default participation locator: it obtains an RpcServiceEventVote from NetworkParameter for a
 * hard-coded base address and wraps it in a UserEXPRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    /**
     * Nothing is stored here, so every call constructs a fresh repository.
     */
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val userExpService: RpcServiceEventVote = NetworkParameter.getRpcService(
            context,
            RpcServiceEventVote::class.java,
            "https://vote-api.example"
        )
        return UserEXPRepository(userExpService)
    }

}
