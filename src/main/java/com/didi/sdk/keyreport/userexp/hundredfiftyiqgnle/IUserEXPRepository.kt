/*
 * Declares one asynchronous fetch of event vote details, taking a parameter map and reporting
 * through an RPC callback.
 */
package com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserEXPRepository {

    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)

}
