/*
 * Receives the float window's show, hide, click and removal events, plus attach, focus, resume,
 * pause and stop notifications.
 */
package com.didi.map.sdk.assistant;

public interface AssistantViewCallback {
    /**
     * 当浮窗被展示时
     */
    void onShow();

    /**
     * 当浮窗被隐藏时
     */
    void onHide();

    /**
     * 当浮窗被点击时
     */
    void onClick();

    /**
     * 当浮窗被移除
     */
    void onDestroy();

    void onAttach();

    void onFocusChanged(boolean visible);

    void onResume();

    void onPause();

    void onStop();
}
