package com.didi.one.netdetect.model;

/** What a detection task checks: a url or an IP address. */
public class DetectionItem {
    public String url;
}
