/*
 * Callbacks that ModuleInstaller fires for one install: download start, each progress value,
 * success with the module's info, or an ErrorCode failure.
 */
package com.didi.mait.sdk.install;

import com.didi.mait.sdk.bean.ModuleInfo;

public interface InstallListener {

    /**
     * 下载开始
     */
    void onDownloaded();

    /**
     * 下载进度百分比
     * @param progress
     */
    void onProgress(float progress);

    /**
     * 组件下载安装完成
     * @param module
     */
    void onInstalled(ModuleInfo module);

    /**
     * 下载安装失败
     */
    void onFailed(@ModuleInstaller.ErrorCode int errorCode);
}
