package com.didichuxing.tracklib.component.http;

/** Why a request of the tracker failed. */
public class ErrorBean {
}
