/*
 * Declares two asynchronous fetches, one for a comment list and one for comment configuration;
 * each takes a parameter map and delivers its result through an RPC callback instead of a return
 * value.
 */
package com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserExpCommentRepository {

    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)

}
