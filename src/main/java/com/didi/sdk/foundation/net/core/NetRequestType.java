package com.didi.sdk.foundation.net.core;

/** How a request sends its parameters: in the url, as a form, or as one JSON object. */
public enum NetRequestType {
    GET,
    POST,
    POST_JSON
}
