/*
 * Declares a factory for waiting dialogs whose result may be null.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

interface ILoadingDialogFactory {

    /**
     * 创建一个等待框
     * @return 返回一个等待框实例
     */
    fun create(): Dialog?
}
