/*
 * Adds extension functions that each attach one style span to a SpannableString over [startIndex,
 * endIndex) and return the same object, so styles chain, e.g. s.applyBoldStyle(0,
 * 3).applyHighLightStyle(0, 3, color). Every span uses SPAN_INCLUSIVE_EXCLUSIVE, and ranges must
 * lie within the text.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

fun CharSequence?.isNullOrEmpty(): Boolean
        = StringUtils.isNullOrEmpty(this)

/**
 * 应用文字内缩放风格
 * @param scale 缩放比例，例如 26sp 缩小成 7sp ，则填入 0.27f 即可
 */
fun SpannableString.applyScaleStyle(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    // Inclusive-exclusive means text later inserted at startIndex takes the style, while text
    // inserted at endIndex does not.
    this.setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 字号大小
 */
fun SpannableString.applyFontSizeStyle(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    // When isDp is false, symbolFontSize is taken as pixels; when it is true, the size is treated
    // as dp.
    this.setSpan(
        AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 加粗样式
 */
fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int): SpannableString {
    this.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 应用文字变小后的垂直居中风格
 * @param symbolFontSizeInPx 文字缩放后的字号：px
 */
fun SpannableString.applyVerticalCenterAlignStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    this.setSpan(
        SpanUtil.VerticalCenterSpan(symbolFontSizeInPx),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 应用文字高亮风格
 */
fun SpannableString.applyHighLightStyle(startIndex: Int, endIndex: Int, color: Int): SpannableString {
    // color is full ARGB, so an int with a zero top byte, like 0x00FF0000, renders invisible. Set
    // the alpha, e.g. via ColorUtil.getColorWithAlphaInt.
    this.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
