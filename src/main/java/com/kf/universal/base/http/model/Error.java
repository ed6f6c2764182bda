package com.kf.universal.base.http.model;

/** A failed pay request: the server's errno (-1 without an answer) and message. */
public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
