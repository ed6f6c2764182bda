package com.didi.payment.base.web;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Web跳转所需要的参数
 */
public class WebRequest {
    /**
     * WebNavigator uses typeDefault for its Object-based open; open, replace, post and back pass 1
     * to 4.
     */
    public static final int typeDefault = 0;
    public static final int typeOpen = 1;
    public static final int typeReplace = 2;
    public static final int typePost = 3;
    public static final int typeBack = 4;

    /**
     * 执行此次跳转的Activity
     */
    public Activity activity;

    /**
     * 执行此次跳转的Fragment
     */
    public Fragment fragment;

    //跳转类型
    public int type;

    /**
     * 跳转的URL链接
     */
    public String postData;

    /**
     * 返回的URL链接
     */
    public String backUrl;

    public String cancelUrl;

    /**
     * Set to true only by the Object-based open; launch leaves it false.
     */
    public boolean autoLoad;

    public String tag;

    public String name;

    /**
     * 跳转的requestCode
     */
    public int requestCode;

    /**
     * WebNavigator never assigns these display flags, so every request it builds keeps both true.
     */
    public boolean showLoading = true;

    public boolean showTitleBar = true;
}
