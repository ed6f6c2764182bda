/*
 * Callback contract an input field uses to report a visibility change and a clear action.
 */
package com.sdk.address.waypointV6.widget

interface EditTextActionListener {
    /**
     * 是否隐藏删除按钮
     */
    fun onDrawableVisibleChanged(visible: Boolean)

    /**
     * 清空内容
     */
    fun onClear()
}
