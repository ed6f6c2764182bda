package com.didi.hawiinav.core.model;

public class BaseInfo {
    public String text = "";
    protected String title = "";
    protected int type;
    protected int length;

    public void setLength(int value) {
        length = value;
    }
}
