// Stand-in for the thread choice of the maker's RPC SDK: the thread a request's callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
