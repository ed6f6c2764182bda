/*
 * Implements the car-circle repository as a thin delegate: posting a comment, adding a great and
 * deleting a great each forward their request and callback to the injected RPC service. All three
 * operations report through a callback typed to ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class UserExpCarCircleRepository (private val rpcServiceCarCircle: RpcServiceCarCircle): IUserExpCarCircleRepository {

    override fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * Uses the same request type as delExpGreat, so one request object can drive both the add and
     * the remove.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }

}
