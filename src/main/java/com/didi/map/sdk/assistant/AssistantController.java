/*
 * Declares control operations for an assistant: visibility, optionally with an ActionCallback,
 * messages, scale, delay, auto-hide, clearing and teardown.
 */
package com.didi.map.sdk.assistant;

public interface AssistantController {
    boolean isVisible();

    void clear();

    void setScale(float scale);

    void setDelay(int delay);

    void say(String msg);

    void say(String msg, String action);

    void setVisible(boolean isShow);

    void showWithCallback(boolean isShow, ActionCallback cb);

    void destroy();

    void setAutoHide(boolean autoHide);
}
