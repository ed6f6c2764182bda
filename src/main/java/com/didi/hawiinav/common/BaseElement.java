package com.didi.hawiinav.common;

/** What every element of a route carries: its text and the caller's own data. */
public class BaseElement {
    public String text = "";
    public Object extraData;
}
