/*
 * Supplies the comment repository through an RPC service bound to a fixed base URL, replacing the
 * repository the base locator would build.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserExpCommentRepository

class UserExpCommentServiceLocator2 : UserExpCommentServiceLocator() {

    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        // A new service and repository are created on every call; nothing here caches them.
        val rpcServiceComment =
                RpcServiceFactory.createService(context, RpcServiceComment::class.java, "https://eco-map.example/")
        return UserExpCommentRepository(rpcServiceComment)
    }
}
