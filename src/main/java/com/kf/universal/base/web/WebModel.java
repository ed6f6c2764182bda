package com.kf.universal.base.web;

/** A pay web page that a WebBinder binds. */
public class WebModel {
}
