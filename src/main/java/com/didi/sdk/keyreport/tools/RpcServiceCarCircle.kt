/*
 * Drivers' circle RPC calls: each method posts its request object as the body parameter "data" to
 * its own path on the service's base url, and the callback gets the answer as an
 * ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path

/** The drivers' circle: a comment on a road event, and a like on a comment. */
interface RpcServiceCarCircle : RpcService {

    @Path("/postExpComment")
    fun postExpComment(@BodyParameter("data") request: ExpPostCommentRequest, callback: RpcService.Callback<ExpPostCommentEntry>)

    /**
     * Adding and removing a like send the same request shape; only the path tells them apart.
     */
    @Path("/addExpGreat")
    fun addExpGreat(@BodyParameter("data") request: ExpGreatRequest, callback: RpcService.Callback<ExpPostCommentEntry>)

    @Path("/delExpGreat")
    fun delExpGreat(@BodyParameter("data") request: ExpGreatRequest, callback: RpcService.Callback<ExpPostCommentEntry>)
}
