// Stand-in for the maker's RPC SDK: the interface an RPC service declaration extends; see RpcServiceFactory.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    /** The answer of one request: the decoded result, or the failure (no answer, HTTP error, unreadable answer). */
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
