package com.didichuxing.tracklib.component.http;

/** Why a request of the tracker failed. */
public class ErrorBean {

    public int code;
    public String message;

    @Override
    public String toString() {
        return "ErrorBean{code=" + code + ", message='" + message + "'}";
    }
}
