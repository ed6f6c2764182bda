/*
 * Builds a WebRequest and passes it to the web proxy returned by PaymentProxy.getWebProxy(). The
 * request comes either from a raw Activity-or-Fragment source or from a WebParams object. Every
 * entry point returns quietly, starting nothing, when its input is missing or no proxy is
 * registered. The WebParams methods all go through launch and differ only in the type code they
 * pass.
 */
package com.didi.payment.base.web;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.didi.payment.base.proxy.PaymentProxy;

public class WebNavigator {

    /**
     * Only an Activity or androidx Fragment source with a non-empty pageUrl proceeds; pageUrl is
     * stored as postData, and requestCode keeps WebRequest's default of 0.
     */
    public static void open(Object source, String pageUrl, String backUrl) {
        if (!isValidTarget(source, pageUrl)) return;

        PaymentProxy.WebProxy global = PaymentProxy.getWebProxy();
        if (global == null) return;

        WebRequest request = new WebRequest();
        request.type = WebRequest.typeDefault;
        // Because isValidTarget passed, exactly one of these two casts yields non-null.
        request.activity = asActivity(source);
        request.fragment = asFragment(source);
        request.postData = pageUrl;
        request.backUrl = backUrl;
        // Only this path sets autoLoad; requests built by launch leave it false.
        request.autoLoad = true;
        global.startWeb(request);
    }

    /**
     * 打开一个H5
     */
    public static void open(WebParams params) {
        launch(WebRequest.typeOpen, params);
    }


    /**
     * 替换当前的H5
     */
    public static void replace(WebParams params) {
        launch(WebRequest.typeReplace, params);
    }


    public static void post(WebParams params) {
        launch(WebRequest.typePost, params);
    }

    public static void back(WebParams params) {
        launch(WebRequest.typeBack, params);
    }

    /**
     * Requires non-empty postData and at least one host; both host fields are copied unchanged, so
     * a request may carry both an activity and a fragment.
     */
    private static void launch(int type, WebParams params) {
        if (params == null || TextUtils.isEmpty(params.postData)) return;
        if (params.fragment == null && params.activity == null) return;

        PaymentProxy.WebProxy global = PaymentProxy.getWebProxy();
        if (global == null) return;

        WebRequest request = new WebRequest();
        request.type = type;
        request.activity = params.activity;
        request.fragment = params.fragment;
        request.postData = params.postData;
        request.backUrl = params.backUrl;
        request.cancelUrl = params.cancelUrl;
        request.tag = params.tag;
        request.name=params.name;

        request.requestCode = params.requestCode;
        global.startWeb(request);
    }


    private static boolean isValidTarget(Object source, String pageUrl) {
        if (source == null || TextUtils.isEmpty(pageUrl)) return false;
        // The Fragment checked is the androidx type, so a platform android.app.Fragment is
        // rejected.
        return (source instanceof Activity) || (source instanceof Fragment);
    }

    private static Activity asActivity(Object source) {
        return (source instanceof Activity) ? (Activity) source : null;
    }

    private static Fragment asFragment(Object source) {
        return (source instanceof Fragment) ? (Fragment) source : null;
    }

}
