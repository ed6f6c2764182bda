// Stand-in for the request hook of the Apollo (A/B toggle) SDK: sees each toggle request before it goes.
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
