/*
 * RPC calls for the comments of a road event: each sends the given map as query parameters to its
 * own path, and the callback gets the answer parsed as the type that path returns, the list or its
 * display settings.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import java.util.HashMap

/** The comments on a road event and how they are shown. */
interface RpcServiceComment : RpcService {

    @Path("/fetchCommentList")
    fun fetchCommentList(@QueryParameter("") params: HashMap<String, Any>, callback: RpcService.Callback<ExpCommentResult>)

    @Path("/fetchCommentConfig")
    fun fetchCommentConfig(@QueryParameter("") params: HashMap<String, Any>, callback: RpcService.Callback<ExpCommentConfig>)
}
