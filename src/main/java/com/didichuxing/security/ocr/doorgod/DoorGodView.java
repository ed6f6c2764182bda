/*
 * Defines the screen contract that a capture flow drives: checking readiness, wrapping the camera
 * view, setting tip, message, subtitle and hint text, toggling preview, loading and hint
 * visibility, swapping the positive and negative actions, showing a two-button dialog, and
 * resetting.
 */
package com.didichuxing.security.ocr.doorgod;

import android.view.View;

public interface DoorGodView {

    boolean isReady();

    View wrapView(View cameraView);

    void setPreviewVisible(boolean visible);

    void setTip(String tip);

    void setMessage(CharSequence message);

    void setSubtitle(String subtitle);

    void setHint(String hint);

    void setLoadingVisible(boolean visible);

    void setHintVisible(boolean visible);

    void setPositiveAction(Runnable positiveAction);

    void setNegativeAction(Runnable negativeAction);

    void showDialog(String title, String subTitle, View.OnClickListener positiveAction, View.OnClickListener negativeAction);

    void reset();
}
