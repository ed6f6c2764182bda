/*
 * Implements the vote-detail repository by passing each request straight to the injected
 * event-vote RPC service, leaving parameters and callback unchanged.
 */
package com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserEXPRepository (private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) {
        // Nothing here checks the map or the callback.
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }

}
