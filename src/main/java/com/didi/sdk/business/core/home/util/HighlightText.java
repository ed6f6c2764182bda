package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.StringUtils;

/**
 * 高亮文本工具类
 *
 */
public final class HighlightText {
    private HighlightText() {}

    /**
     * 高亮颜色
     */
    public static final String HIGHLIGHT_COLOR = "#46648C";

    /**
     * 通过默认颜色的高亮文本工具
     *
     * @param msg 被高亮文字
     * @return 处理高亮的文本
     * @see #HIGHLIGHT_COLOR 默认颜色
     */
    public static CharSequence highlight(String msg) {
        return StringUtils.colorText(msg, HIGHLIGHT_COLOR);
    }
}
