/*
 * Mutable carrier that callers fill before passing it to WebNavigator's WebParams methods, which
 * copy every field into a WebRequest; a request is sent only if postData is non-empty and a host
 * is set.
 */
package com.didi.payment.base.web;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Web跳转需要的参数
 */
public class WebParams {
    /**
     * 执行此次跳转的Activity
     */
    public Activity activity = null;

    /**
     * 执行此次跳转的Fragment
     */
    public Fragment fragment = null;

    /**
     * 跳转的URL链接
     */
    public String postData = "";

    /**
     * 返回的URL链接
     */
    public String backUrl = "";

    public String cancelUrl = "";

    public String tag = "";

    public String name = "";

    /**
     * 跳转的requestCode
     */
    public int requestCode = -1;
}
