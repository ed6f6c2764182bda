package com.sdk.address.util;

import com.didi.sdk.util.TextUtil;

/**
 * 图片大小相关工具类
 */

public class ImageResizeUtil {

    /**
     * 图片大小修改
     * @param url 原图片链接
     * @param width 请求的宽度
     * @param height 请求的高度
     */
    public static String getResizedUrl(String url, int width, int height) {
        if(TextUtil.isEmpty(url)) {
            return "";
        }
        StringBuilder email = new StringBuilder(url);
        email.append("?x-s3-process=image/resize,m_fixed,w_").append(width).append(",h_").append(height);
        return email.toString();
    }
}
