/*
 * A frame layout that inflates the retry layout into itself and switches between an error state
 * and a loading state. Both show methods set the visibility of the same two child views, so the
 * last one called decides what is shown. The caller supplies the close button's click handling.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val errorView: View
    private val loadingView: View
    private val closeDialogView: View

    init {
        FrameLayout.inflate(context, R.layout.ca_layout_dialog_retry_half, this)
        errorView = findViewById(R.id.error_view)
        loadingView = findViewById(R.id.loading_view)
        closeDialogView = findViewById(R.id.close_dialog_view)
    }

    /**
     * 展示错误状态
     */
    fun showErrView() {
        errorView.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not shift
        // between states.
        loadingView.visibility = View.INVISIBLE
    }

    /**
     * 展示加载状态
     */
    fun showLoading() {
        errorView.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * 设置关闭按钮点击事件
     */
    fun setCloseDialogViewClickListener(listener: OnClickListener) {
        closeDialogView.setOnClickListener(listener)
    }
}
