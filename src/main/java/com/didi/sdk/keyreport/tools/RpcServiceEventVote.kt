/*
 * One RPC call: the given map goes as query parameters to /fetchEventVoteDetail, and the callback
 * gets the answer as an EventVoteDetail.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import java.util.HashMap

/** The votes on a road event. */
interface RpcServiceEventVote : RpcService {

    @Path("/fetchEventVoteDetail")
    fun fetchEventVoteDetail(@QueryParameter("") params: HashMap<String, Any>, callback: RpcService.Callback<EventVoteDetail>)
}
