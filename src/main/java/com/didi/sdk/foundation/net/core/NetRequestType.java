package com.didi.sdk.foundation.net.core;

/** How a request sends its parameters: as a form, or as one JSON object. */
public enum NetRequestType {
    POST,
    POST_JSON
}
