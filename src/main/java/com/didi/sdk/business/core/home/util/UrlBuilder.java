/*
 * Builds a URL by appending query parameters in place to one mutable string, and returns itself so
 * calls can be chained; getUrl reads the result. Each accepted addParam call first adds a
 * separator through appendSeparator, then adds key=value through appendPair, optionally
 * URL-encoding the value.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 链接拼接方法
 */
public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    /**
     * The value is appended raw, so characters such as & or a space go into the URL unchanged.
     */
    public UrlBuilder addParam(String key, String value) {
        return addParam(key, value, false);
    }

    public UrlBuilder addParam(String key, String value, boolean encodeValue) {
        // A pair with an empty or null key or value is dropped silently, and the URL stays as it
        // was.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // 拼接参数连接符
            appendSeparator();
            // 拼接参数
            appendPair(key, value, encodeValue);
        }

        return this;
    }

    /**
     * @return 返回拼接完成的链接地址
     */
    public String getUrl() {
        return url;
    }

    private void appendSeparator() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A URL that already ends in ? or & gets no second separator, e.g. "a?" plus x=1 gives
        // "a?x=1".
        if (url.endsWith("?") || url.endsWith("&")) {
            return;
        }

        if (!url.contains("?")) {
            url = url.concat("?");
        } else {
            url = url.concat("&");
        }
    }

    private void appendPair(String key, String value, boolean encodeValue) {
        // 拼接参数的"key="
        url = url.concat(key).concat("=");

        if (encodeValue) {
            String encodeUrl;
            try {
                encodeUrl = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodeUrl = URLEncoder.encode(value);
            }

            // 移除加号
            if (!TextUtils.isEmpty(encodeUrl)) {
                // URLEncoder turns each space into +, which is replaced here with %20. A literal +
                // in the input is already encoded as %2B, so it is not affected.
                if (encodeUrl.contains("+")) {
                    String pluses = "\\+";   // 正则表达式需要转义
                    String sep = "%20";
                    encodeUrl = encodeUrl.replaceAll(pluses, sep);
                }
            }

            // 拼接参数值
            url = url.concat(encodeUrl);
        } else {
            // 拼接参数值
            url = url.concat(value);
        }
    }

    private static String lastSegment(String url) {
        String trimmed = url.trim();

        String[] parts = trimmed.split("[?]");
        String lastSegment = null;

        if (trimmed.length() > 1 && parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                lastSegment = parts[i];
            }
        }

        return lastSegment;
    }
}
